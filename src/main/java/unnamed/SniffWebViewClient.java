/*
 * Watches every resource request a SniffWebView makes, looking for a video URL. When a page
 * finishes loading, it runs the source's click selector and then the parser's script in the page.
 * Each intercepted request goes through several steps in turn: favicon handling, a host filter
 * keyed by the page host, a blocklist, and then a video check. The first video found is reported
 * with selected headers and its cookie to the owner's callback, which is then cleared. Responses
 * are null so the WebView loads them itself, except for blocked URLs and local favicons.
 * Certificate errors cancel the load.
 */
package unnamed;

import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.catvod.crawler.Spider;
import com.github.tvbox.osc.base.App;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SniffWebViewClient extends WebViewClient {
    /**
     * Supplies sourceBean, parser, url and callback, all read afresh on each call; callback is set
     * to null here after the first video hit.
     */
    public final SniffWebView owner;

    public SniffWebViewClient(SniffWebView sniffWebView) {
        this.owner = sniffWebView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
        // Returning false lets the WebView follow every navigation itself; the request overload
        // below does the same.
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView webView, WebResourceRequest request) {
        return false;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Stays empty when there is no sourceBean, so no click script is injected.
        String clickSelector = "";
        if (this.owner.sourceBean != null) {
            clickSelector = this.owner.sourceBean.getClickSelector();
        }
        SniffLog.debug("onPageFinished url:" + url);
        if (!TextUtils.isEmpty(clickSelector)) {
            // A javascript: URL runs the text as script in the current page; the click script is
            // loaded before the parser script.
            this.owner.loadUrl("javascript:" + clickSelector);
        }
        if (!TextUtils.isEmpty(this.owner.parser.getJs())) {
            this.owner.loadUrl("javascript:" + this.owner.parser.getJs());
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any certificate error stops the load instead of proceeding.
        sslErrorHandler.cancel();
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        WebResourceResponse response;
        String uri = request.getUrl().toString();
        SniffLog.debug("shouldInterceptRequest url:".concat(String.valueOf(uri)));
        // Collects only User-Agent, Referer and Origin, matched ignoring case; these travel with a
        // reported video URL.
        HashMap headers = new HashMap();
        Map requestHeaders = request.getRequestHeaders();
        if (requestHeaders != null && !requestHeaders.keySet().isEmpty()) {
            for (String headerName : (Set<String>) requestHeaders.keySet()) {
                if (!headerName.equalsIgnoreCase("user-agent") && !headerName.equalsIgnoreCase("referer") && !headerName.equalsIgnoreCase("origin")) {
                    continue;
                }
                // Each value gets a leading space, e.g. "abc" is stored as " abc".
                headers.put(headerName, " " + ((String) requestHeaders.get(headerName)));
            }
        }
        if (uri.endsWith("/favicon.ico")) {
            if (!uri.startsWith("http://127.0.0.1")) {
                response = null;
            } else {
                response = new WebResourceResponse("image/x-icon", "UTF-8", null);
            }
        } else {
            // Filtering is keyed by the host of the page URL, not the request URL;
            // HostFilter.isFiltered decides only when that host has an entry, and any exception
            // counts as not filtered.
            String ownerUrl = this.owner.url;
            boolean filtered;
            try {
                HashMap filterHosts = HostFilter.filterHosts;
                if (!filterHosts.isEmpty() && ownerUrl != null) {
                    Uri pageUri = Uri.parse(ownerUrl);
                    String host = pageUri.getHost();
                    if ((filterHosts.containsKey(host) ? (ArrayList) filterHosts.get(host) : null) != null) {
                        filtered = HostFilter.isFiltered(pageUri.getHost(), uri);
                    } else {
                        filtered = false;
                    }
                } else {
                    filtered = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                filtered = false;
            }
            // Filtered requests are only logged and then load normally: they are neither blocked
            // nor checked as video.
            if (!filtered) {
                boolean blocked = false;
                // A URL is blocked when its lowercased form contains any pattern; later matches
                // don't change the result.
                for (String pattern : UrlBlocklist.patterns) {
                    if (uri.toLowerCase().contains(pattern)) {
                        blocked = true;
                    }
                }
                if (!blocked) {
                    String pageUrl = this.owner.url;
                    boolean isVideo = false;
                    try {
                        // URLs containing "url=http" or ".html" are never treated as video.
                        if (!uri.contains("url=http") && !uri.contains(".html")) {
                            // A spider that checks videos itself decides alone
                            boolean checkedBySpider = false;
                            // For sources of type 3 whose spider does manual checks, isVideoFormat
                            // alone decides. A null spider or a throwing manualVideoCheck is
                            // caught and leaves the default check in charge.
                            if (this.owner.sourceBean != null && this.owner.sourceBean.getType() == 3) {
                                Spider csp = ConfigCenter.get().getCSP(this.owner.sourceBean);
                                boolean manualVideoCheck = false;
                                try {
                                    manualVideoCheck = csp.manualVideoCheck();
                                } catch (Throwable ignored) {
                                }
                                if (csp != null && manualVideoCheck) {
                                    isVideo = csp.isVideoFormat(uri);
                                    checkedBySpider = true;
                                }
                            }
                            if (!checkedBySpider) {
                                try {
                                    // Default check: with video hosts configured, a non-media URL
                                    // and a known page URL, HostFilter.isVideo is asked with the
                                    // page host if it has an entry, else "*". Otherwise the media
                                    // check decides, and exceptions leave the result false.
                                    boolean isMedia = MediaChecker.isMedia(uri);
                                    HashMap videoHosts = HostFilter.videoHosts;
                                    if (!videoHosts.isEmpty() && !isMedia && pageUrl != null) {
                                        Uri pageUri = Uri.parse(pageUrl);
                                        String host = pageUri.getHost();
                                        isVideo = HostFilter.isVideo((videoHosts.containsKey(host)
                                                ? (ArrayList) videoHosts.get(host) : null) != null ? pageUri.getHost() : "*", uri);
                                    } else {
                                        isVideo = isMedia;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception above counts as not video.
                        isVideo = false;
                    }
                    if (isVideo) {
                        String cookie = CookieManager.getInstance().getCookie(uri);
                        if (!TextUtils.isEmpty(cookie)) {
                            // The page cookie for this URL is sent as a Cookie header, with the
                            // same leading space as the other headers.
                            headers.put("Cookie", " " + cookie);
                        }
                        String name = this.owner.parser.getName();
                        if (this.owner.callback != null) {
                            // The callback is cleared right after, so only the first video hit is
                            // reported; later hits still post a SniffTask.
                            this.owner.callback.onParseResult(uri, name, headers);
                        }
                        App.runOnMainThread(new SniffTask(this.owner, 1));
                        this.owner.callback = null;
                    }
                }
                if (blocked) {
                    // A blocked URL gets an empty text/plain body, so the WebView never fetches
                    // it.
                    response = new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
                } else {
                    // Null lets the WebView load the resource itself, detected videos included.
                    response = null;
                }
            } else {
                SniffLog.debug("shouldInterceptLoadRequest filter:".concat(String.valueOf(uri)));
                response = null;
            }
        }
        return response;
    }
}
