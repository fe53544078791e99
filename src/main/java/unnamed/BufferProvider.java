package unnamed;

/** A buffer with bytes left to read. */
public interface BufferProvider {
    /** The buffer that holds the bytes (this one, or the one a view is on). */
    BufferProvider buffer();

    /**
     * Bytes left to read, not the capacity.
     */
    int remaining();

    /** Empties the buffer. */
    void clear();

    /** Skips n bytes. */
    void advance(int n);
}
