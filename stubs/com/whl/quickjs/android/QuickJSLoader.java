// Stand-in for the unserved QuickJS wrapper (wang.harlon.quickjs:wrapper-android): its native
// engine cannot load on the JVM, so init() only records that the app set the engine up.
package com.whl.quickjs.android;

public final class QuickJSLoader {
    private static volatile boolean initialized;

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
