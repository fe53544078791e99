package unnamed;

/** Shared string-building helpers: message texts of the UPnP value checks, builders. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** The prefix followed by the character code, e.g. "Found invalid XML char code: 1". */
    public static String formatInvalidChar(int codePoint, String prefix) {
        // The prefix comes last among the parameters but first in the result.
        return prefix + codePoint;
    }

    // A builder that already holds first then second.
    public static StringBuilder startBuilder(String first, String second) {
        // A null argument appends the text "null".
        return new StringBuilder().append(first).append(second);
    }
}
