package com.github.tvbox.osc.quickjs.method;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.Response;
import unnamed.HttpRequest;

/**
 * The global object of a JavaScript spider: JavaScript calls reach its Java methods (and those of
 * the objects it exposes) through callMethod.
 */
public class Global {
    public static Object callMethod(Global global, Method method, Object[] args) {
        // Static, so JsSpider's export loop skips it: only instance methods become script
        // functions.
        return invoke(method, global, args);
    }

    /** Calls the method on the target; what the method throws is rethrown unchecked. */
    public static Object invoke(Method method, Object target, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrows the method's own exception as the cause, not the reflection wrapper.
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The body of a GET of the url, as text. */
    public String httpGet(String url) throws IOException {
        try (Response response = new HttpRequest(url).execute()) {
            // try-with-resources closes the response even when reading the body fails.
            return response.body().string();
        }
    }
}
