package unnamed;

/** A session made of its source and target. */
public final class SessionPair {
    /**
     * Both halves are fixed at construction; nothing here checks them for null.
     */
    public final SessionSource source;
    public final SessionTarget target;

    public SessionPair(SessionSource source, SessionTarget target) {
        this.source = source;
        this.target = target;
    }
}
