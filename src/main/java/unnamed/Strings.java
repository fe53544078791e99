package unnamed;

/**
 * Static string helpers.
 */
public final class Strings {

    private Strings() {
    }

    /** Appends text and params to the builder and returns the whole string. */
    public static String appendParams(StringBuilder builder, String text, String params) {
        return builder.append(text).append(params).toString();
    }
}
