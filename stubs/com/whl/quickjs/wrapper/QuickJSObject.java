// Stand-in for the unserved QuickJS wrapper (wang.harlon.quickjs:wrapper-android): a JavaScript
// object, here a Rhino scope (see QuickJSContext). A JSCallFunction set as a property is callable
// from the script; a script function read as a property comes back as a JSCallFunction.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class QuickJSObject {
    final Scriptable scope;

    QuickJSObject(Scriptable scope) {
        this.scope = scope;
    }

    public void setProperty(String name, JSCallFunction function) {
        ScriptableObject.putProperty(scope, name, new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                Object[] javaArgs = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    javaArgs[i] = toJava(args[i]);
                }
                return Context.javaToJS(function.call(javaArgs), scope);
            }
        });
    }

    /** The property's value as Java sees it; null when the object has none. */
    public Object getProperty(String name) {
        Object value = ScriptableObject.getProperty(scope, name);
        if (value instanceof Function) {
            Function function = (Function) value;
            return (JSCallFunction) args -> QuickJSContext.run(cx -> toJava(function.call(cx, scope, scope, args)));
        }
        return toJava(value);
    }

    private static Object toJava(Object value) {
        return value == Scriptable.NOT_FOUND || value instanceof Undefined ? null : Context.jsToJava(value, Object.class);
    }
}
