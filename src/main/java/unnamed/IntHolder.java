package unnamed;

/**
 * Holds one int given when made.
 */
public final class IntHolder {
    /**
     * Final, so the value never changes after construction.
     */
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
