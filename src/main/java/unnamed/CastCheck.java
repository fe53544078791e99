package unnamed;

/**
 * A cast that can never succeed: a value that is there fails with a ClassCastException (null
 * passes, as a cast lets it).
 */
public final class CastCheck {
    public static void fail(Object value) {
        // Any non-null value throws, whatever its type.
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " is not a registered callback holder");
        }
    }
}
