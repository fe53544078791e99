package unnamed;

/** Makes a new holder on each call. */
public interface Holder2 {
    /**
     * Each call returns a new object, so callers may change it without affecting others.
     */
    Object createHolder();
}
