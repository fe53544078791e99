package unnamed;

/**
 * A change in size: how many items and how many bytes.
 */
public final class SizeDelta {
    public final int size;
    /**
     * Bytes are held as a long, so totals beyond 2 GB fit.
     */
    public final long weight;

    public SizeDelta(int size, long weight) {
        this.size = size;
        this.weight = weight;
    }
}
