/*
 * One Gson with default settings, made at class load and shared by both methods.
 */
package unnamed;

import com.google.gson.Gson;

/** The shared Gson instance. */
public final class GsonProvider {
    private static final Gson gson = new Gson();

    public static Gson get() {
        return gson;
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
