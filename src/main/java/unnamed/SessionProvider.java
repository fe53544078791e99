package unnamed;

/** Makes a new session object on demand. */
public interface SessionProvider {
    /**
     * Called whenever a session is needed; each call returns a new object.
     */
    Object createSession();
}
