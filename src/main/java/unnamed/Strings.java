package unnamed;

/**
 * Static string helpers.
 */
public final class Strings {

    private Strings() {
    }

    /** Appends text and params to the builder and returns the whole string. */
    public static String appendParams(StringBuilder builder, String text, String params) {
        // The builder keeps the appended text after the call returns.
        return builder.append(text).append(params).toString();
    }

    /** Hands a granted permission request's outcome to its callback, when there is one. */
    public static void applyWithListener(java.util.ArrayList granted, boolean allGranted, ResultListener2 listener) {
        // Without a listener the outcome is dropped.
        if (listener != null) {
            listener.onGranted(allGranted);
        }
    }
}
