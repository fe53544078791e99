package unnamed;

/**
 * A pooled key of the grouped linked map (Glide's Poolable): touch hands a key that is no longer
 * needed back to its pool.
 */
public interface Key {
    /**
     * After touch, the pool may hand the key out again, so drop any reference to it.
     */
    void touch();
}
