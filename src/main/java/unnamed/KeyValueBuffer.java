package unnamed;

/** Index-aligned key and value arrays filled up to size (DispatchingConsumer operation 0). */
public final class KeyValueBuffer {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    /**
     * Slots at size and above hold nothing meaningful. Both arrays start with room for four.
     */
    public int size;
}
