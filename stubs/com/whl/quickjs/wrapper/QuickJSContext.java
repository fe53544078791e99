// Stand-in for the unserved QuickJS wrapper (wang.harlon.quickjs:wrapper-android): a JavaScript
// context. The native QuickJS engine cannot load on the JVM, so scripts run in Mozilla Rhino.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.Context;

import java.util.function.Function;

public class QuickJSContext {
    private final QuickJSObject globalObject = new QuickJSObject(run(Context::initStandardObjects));

    public static QuickJSContext create() {
        return new QuickJSContext();
    }

    public QuickJSObject getGlobalObject() {
        return globalObject;
    }

    public void evaluate(String script) {
        run(cx -> cx.evaluateString(globalObject.scope, script, "script", 1, null));
    }

    // Runs the action in this thread's Rhino context: interpreted, with ES6 syntax.
    static <T> T run(Function<Context, T> action) {
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            cx.setLanguageVersion(Context.VERSION_ES6);
            return action.apply(cx);
        } finally {
            Context.exit();
        }
    }
}
