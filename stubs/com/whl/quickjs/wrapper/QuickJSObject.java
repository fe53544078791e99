// Stand-in for the unserved QuickJS wrapper (wang.harlon.quickjs:wrapper-android): a JavaScript
// object as a table of named properties; the native engine that would read them cannot load here.
package com.whl.quickjs.wrapper;

import java.util.HashMap;
import java.util.Map;

public class QuickJSObject {
    private final Map<String, Object> properties = new HashMap<>();

    public void setProperty(String name, JSCallFunction function) {
        properties.put(name, function);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }
}
