package unnamed;

/**
 * A function from one value to another.
 */
public interface ValueFunction {
    /**
     * Maps value to a result; both are untyped Objects.
     */
    Object apply(Object value);
}
