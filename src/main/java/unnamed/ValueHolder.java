package unnamed;

/** Gives the object it holds. */
public interface ValueHolder {
    /**
     * Returns the held object, of any type.
     */
    Object getValue();
}
