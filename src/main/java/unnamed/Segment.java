package unnamed;

/** Small holder; mode 3 is a device's manufacturer details, the manufacturer in value. */
public final class Segment {
    public final int mode;
    /**
     * Not final, because it is filled in after construction; for mode 3 it holds the manufacturer.
     */
    public String value;

    public Segment(int mode) {
        this.mode = mode;
    }
}
