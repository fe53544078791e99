package unnamed;

/**
 * Told whether a pending result came through.
 */
public interface ItemListener {
    /**
     * success is false when the pending result did not come through.
     */
    void onResult(boolean success);
}
