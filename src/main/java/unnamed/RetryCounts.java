package unnamed;

/**
 * How many times a load of a type is retried before it fails.
 */
public interface RetryCounts {
    /**
     * Counts retries only, so 0 fails the load at its first error.
     */
    int getRetry(int type);
}
