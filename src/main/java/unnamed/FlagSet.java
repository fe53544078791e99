package unnamed;

/** Small holder; mode 17 is a device's model details. */
public final class FlagSet {
    public final int mode;

    public FlagSet(int mode) {
        // mode is fixed at construction; 17 marks a device's model details.
        this.mode = mode;
    }
}
