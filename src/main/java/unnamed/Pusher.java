package unnamed;

/**
 * Hands data, a message or a picked URL on to its target.
 */
public interface Pusher {
    void onLoadData(DataHolder scrapeResult);

    void onToast(String message);

    void onStartThread();

    void onSetInfo(String url);
}
