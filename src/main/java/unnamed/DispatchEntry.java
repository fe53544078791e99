package unnamed;

/** A bean of a lifecycle dispatcher; only active ones are started, stopped and destroyed with it. */
public final class DispatchEntry {
    public final Object target;
    /**
     * Volatile so a change made on another thread is seen by the dispatcher.
     */
    public volatile boolean active;

    public DispatchEntry(Object target) {
        this.target = target;
    }
}
