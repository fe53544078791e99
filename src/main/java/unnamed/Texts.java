package unnamed;

/**
 * String helpers of the cast side.
 */
public final class Texts {
    private Texts() {
    }

    public static String concat(String... parts) {
        // No parts gives ""; a null part reads "null", and a null array throws.
        return String.join("", parts);
    }
}
