package unnamed;

/**
 * One step of a load (idle, loading, done, failed); code orders the steps.
 */
public final class LoadState {
    /**
     * Larger codes are later steps, so states compare by code.
     */
    public final int code;

    public LoadState(int code) {
        this.code = code;
    }
}
