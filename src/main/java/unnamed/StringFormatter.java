package unnamed;

/**
 * Message texts of the UPnP value checks.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** The prefix followed by the character code, e.g. "Found invalid XML char code: 1". */
    public static String formatInvalidChar(int codePoint, String prefix) {
        return prefix + codePoint;
    }
}
