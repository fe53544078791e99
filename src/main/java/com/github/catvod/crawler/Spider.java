package com.github.catvod.crawler;

/**
 * Base of the site spiders the app loads. Subclasses free what they hold in destroy().
 */
public class Spider {
    // Called when the spider is dropped; the base holds nothing.
    public void destroy() {
    }

    // True when the spider tells sniffed video URLs itself (isVideoFormat).
    public boolean manualVideoCheck() {
        return false;
    }

    /**
     * No URL counts as a video here; JsSpider falls back to this when its script has no
     * isVideoFormat.
     */
    public boolean isVideoFormat(String url) {
        return false;
    }
}
