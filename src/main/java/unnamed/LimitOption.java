package unnamed;

/**
 * A numeric limit, such as a retry count.
 */
public final class LimitOption {
    /**
     * Kept as given; zero or negative values are not rejected here.
     */
    public final int limit;

    public LimitOption(int limit) {
        this.limit = limit;
    }
}
