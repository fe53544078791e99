package unnamed;

/**
 * Told how a cast action went.
 */
public interface CastCallback {
    /**
     * success tells whether the action worked; message explains the result.
     */
    void onCastResult(String action, boolean success, String message);
}
