package unnamed;

/** A holder of one value, made empty. */
public final class ObjectHolder {
    /**
     * Starts null; callers set and read it directly.
     */
    public Object value;
}
