package unnamed;

/** Told when the user cancels the loading dialog. */
public interface LoadingListener {
    /**
     * Put cleanup for an abandoned load here, such as canceling its downloads.
     */
    void onCancel();
}
