package com.github.catvod.crawler;

import com.github.tvbox.osc.quickjs.method.Global;
import com.whl.quickjs.wrapper.JSCallFunction;
import com.whl.quickjs.wrapper.QuickJSContext;
import com.whl.quickjs.wrapper.QuickJSObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import unnamed.JsMethodCallFunction;

/**
 * A spider written in JavaScript: the script runs with Global's methods as global functions, and
 * the spider's calls go to the script's functions of the same names.
 */
public class JsSpider extends Spider {
    private final QuickJSObject globalObject;

    public JsSpider(String script) {
        QuickJSContext context = QuickJSContext.create();
        globalObject = context.getGlobalObject();
        Global global = new Global();
        // Only instance methods become script functions, all bound to this one Global; static ones
        // such as callMethod and invoke stay hidden from the script.
        for (Method method : Global.class.getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers())) {
                globalObject.setProperty(method.getName(), new JsMethodCallFunction(global, method));
            }
        }
        // The script runs only after the globals are set, so its top-level code can already call
        // them.
        context.evaluate(script);
    }

    // The script's function of that name; null when it has none.
    private JSCallFunction function(String name) {
        Object value = globalObject.getProperty(name);
        // A property of that name that isn't a function counts as absent, so the base default
        // applies.
        return value instanceof JSCallFunction ? (JSCallFunction) value : null;
    }

    @Override
    public void destroy() {
        JSCallFunction function = function("destroy");
        if (function == null) {
            super.destroy();
        } else {
            function.call();
        }
    }

    @Override
    public boolean manualVideoCheck() {
        JSCallFunction function = function("manualVideoCheck");
        // Only a JavaScript true gives true; any other result, null included, gives false.
        return function == null ? super.manualVideoCheck() : Boolean.TRUE.equals(function.call());
    }

    @Override
    public boolean isVideoFormat(String url) {
        JSCallFunction function = function("isVideoFormat");
        return function == null ? super.isVideoFormat(url) : Boolean.TRUE.equals(function.call(url));
    }
}
