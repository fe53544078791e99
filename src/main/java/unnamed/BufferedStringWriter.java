package unnamed;

/**
 * A {@code BufferedStringWriter} buffers its input into a {@link StringBuilder} for later retrieval;
 * <p>
 * This class is NOT thread-safe.
 * </p>
 * @see AbstractBufferedWriter
 */
public final class BufferedStringWriter extends AbstractBufferedWriter {

    /**
     * Creates a new {@code BufferedStringWriter} backed by an initially empty {@link StringBuilder}.
     */
    public BufferedStringWriter() {
        this(new StringBuilder());
    }

    /**
     * Creates a new {@code BufferedStringWriter} backed by an initially empty {@link StringBuilder}
     * with a capacity of 64 chars.
     * @param bufferSize ignored
     */
    public BufferedStringWriter(int bufferSize) {
        // bufferSize is ignored; capacity is always 64.
        this(new StringBuilder(64));
    }

    public final StringBuilder builder;

    private BufferedStringWriter(StringBuilder builder) {
        super(builder);
        this.builder = builder;
    }

    /**
     * Returns a string containing the characters written to this writer.
     * @return a string containing the characters written to this writer.
     */
    public final String toString() {
        // Flushes first so pending characters reach the builder before it is read.
        flush(); return builder.toString();
    }
    
    /** Clears the writer of content. */
    public final void reset() {
        // Both the position and the builder are cleared, so later output starts empty.
        position = 0; builder.setLength(0);
    }

}
