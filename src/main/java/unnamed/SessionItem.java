package unnamed;

/** A session held by a session manager. */
public abstract class SessionItem {
    /**
     * Volatile so the scavenger thread sees the latest access time; it starts at creation.
     */
    public volatile long accessed = System.currentTimeMillis();
    /** Idle time after which the session expires; 0 or less never expires. */
    public long maxInactiveMs;

    public abstract void invalidate();
}
