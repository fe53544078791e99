package unnamed;

/** A Glide request as a request tracker sees it. */
public interface TrackedRequest {
    boolean isDone();

    boolean isCancelled();

    /**
     * Stops the request and frees what it holds; begin can start it again.
     */
    void clear();

    /** Starts the request again. */
    void begin();
}
