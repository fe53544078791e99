// Stand-in for the unserved QuickJS wrapper (wang.harlon.quickjs:wrapper-android): its native
// engine cannot load on the JVM, so init() has nothing to set up.
package com.whl.quickjs.android;

public final class QuickJSLoader {
    public static void init() {
    }
}
