package unnamed;

/** Told when the access token changes. */
public interface TokenListener {
    /**
     * Receives the new token value each time it changes.
     */
    void onTokenChanged(String token);
}
