package unnamed;

/**
 * Receives the live source submitted in LiveSourceDialog.
 */
public interface OnLiveListener {
    /**
     * url and name are as entered in LiveSourceDialog.
     */
    void onLiveSource(String url, String name);
}
