package unnamed;

/** Collects key/value pairs (DispatchingConsumer operation 3). */
public interface Accumulator {
    /**
     * Takes one pair at a time; a repeated key is the implementation's concern.
     */
    void add(Object key, Object value);
}
