package unnamed;

/**
 * Text checks for tree nodes.
 */
public final class NodeChecks {
    private NodeChecks() {
    }

    /** True when the text is null, empty or only whitespace. */
    public static boolean check(String value) {
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            // Character.isWhitespace excludes non-breaking space, so that counts as text.
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
