package unnamed;

import com.github.tvbox.osc.quickjs.method.Global;
import com.whl.quickjs.wrapper.JSCallFunction;
import com.whl.quickjs.wrapper.QuickJSObject;

import java.lang.reflect.Method;

/**
 * Bridges a JavaScript call to a Java method; kind selects the dispatch path and is fixed at
 * construction.
 */
public final class JsMethodCallFunction implements JSCallFunction {
    public final Method method;
    public final Object target;
    public final int kind;

    public JsMethodCallFunction(Method method, Object target) {
        this.kind = 1;
        this.method = method;
        this.target = target;
    }

    public JsMethodCallFunction(Global global, Method method) {
        this.kind = 0;
        this.target = global;
        this.method = method;
    }

    @Override
    public final Object call(Object[] args) {
        // Kind 0 routes through Global.callMethod with the Global target; every other kind (a
        // method of an object set as a QuickJSObject property) is called on the plain target.
        switch (this.kind) {
            case 0:
                return Global.callMethod((Global) this.target, this.method, args);
            default:
                return Global.invoke(this.method, this.target, args);
        }
    }
}
