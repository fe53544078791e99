package unnamed;

/** String joining as compiled string concatenation does it: null parts read "null". */
public final class StringUtil {
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // An empty parts array gives ""; a null array throws NullPointerException.
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
