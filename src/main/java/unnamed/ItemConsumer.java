package unnamed;

/**
 * Takes back a pooled entry.
 */
public interface ItemConsumer {
    /**
     * entry goes back to the pool that gave it out.
     */
    void accept(PooledEntry entry);
}
