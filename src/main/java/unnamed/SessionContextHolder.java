package unnamed;

/** The web context the current thread works in. */
public final class SessionContextHolder {
    /**
     * Per thread: a thread that never set a context gets null, and a set value stays until it is
     * removed.
     */
    public static final ThreadLocal<SessionContext> currentContext = new ThreadLocal<>();
}
