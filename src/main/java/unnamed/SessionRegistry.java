package unnamed;

/** The server whose session id manager the session managers share. */
public final class SessionRegistry {
    /**
     * One instance per process, made when this class first loads and shared by every manager.
     */
    public static final SessionManagerLock lock = new SessionManagerLock();
}
