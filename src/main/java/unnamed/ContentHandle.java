package unnamed;

/**
 * Gets loaded data on the main thread.
 */
public interface ContentHandle {
    /**
     * Called from ContentTask.run with the data that task was built with.
     */
    void onData(DataHolder data);
}
