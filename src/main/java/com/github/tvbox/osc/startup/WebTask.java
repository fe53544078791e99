package com.github.tvbox.osc.startup;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Prepares WebView for sniffing pages: its cookies are kept.
 */
public final class WebTask implements StartupTask {
    @Override
    public void create(Context context) {
        // CookieManager is one instance for the process, so this holds for every WebView.
        CookieManager.getInstance().setAcceptCookie(true);
    }
}
