package unnamed;

/** The API addresses: one picked or saved (it becomes the one in use), one removed from the history. */
public interface ResourceCallback {
    /**
     * Called both for a picked address and a saved one, and either becomes the address in use.
     */
    void onSourceChanged(String url);

    void removeHistory(String url);
}
