/*
 * Appends two strings to the caller's builder, which keeps them, and returns its whole text.
 */
package unnamed;

/** String building helpers. */
public final class Annotation {
    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
