package unnamed;

/** Messages and errors a worker reports, shown on the main thread. */
public interface Processor {
    /**
     * Workers may call this from any thread; the text is shown on the main thread.
     */
    void postMessage(String message);

    void postError(String error);
}
