package unnamed;

/**
 * Small string helpers.
 */
public final class LangUtils {
    private LangUtils() {
    }

    // The prefix comes first in the result: concat(true, "a: ") is "a: true".
    public static String concat(boolean value, String prefix) {
        // The boolean is written as the text true or false.
        return prefix + value;
    }
}
