// Stand-in for the unserved QuickJS wrapper (wang.harlon.quickjs:wrapper-android): a Java function
// that JavaScript calls with its arguments.
package com.whl.quickjs.wrapper;

public interface JSCallFunction {
    Object call(Object... args);
}
