package unnamed;

/** String building helper of the toString methods. */
public final class StringBuilderHelper {
    /** Appends the value and the suffix and returns the built string. */
    public static String finish(StringBuilder sb, long value, String suffix) {
        // The passed builder is changed; it keeps the appended text after the call.
        return sb.append(value).append(suffix).toString();
    }
}
