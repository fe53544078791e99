package unnamed;

/** Makes a new thread on each call of get. */
public interface ThreadProvider {
    /**
     * Returns a fresh thread on every call.
     */
    Object get();
}
