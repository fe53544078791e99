package unnamed;

/** Hash helper of the value classes. */
public final class HashUtil {
    /** Adds the value's hash (0 for null) and multiplies, as Objects.hash does per field. */
    public static int combine(int hash, int multiplier, Object value) {
        // Example: hash 1, multiplier 31 and a value hashing to 5 give 186. Overflow wraps.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
