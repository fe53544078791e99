package com.github.tvbox.osc.startup;

import android.content.Context;

import com.whl.quickjs.android.QuickJSLoader;

/**
 * Loads the QuickJS engine that runs JavaScript spiders.
 */
public final class JsTask implements StartupTask {
    @Override
    public void create(Context context) {
        // Loads the native engine. No JavaScript spider can run before this call.
        QuickJSLoader.init();
    }
}
