package unnamed;

/**
 * A search to run off the caller's thread (TaskRunnable case 2).
 */
public interface SearchRequest {
    /**
     * Runs the whole search; it is called off the caller's thread, so it may block.
     */
    void run();
}
