package unnamed;

/**
 * Cancels the downloads with the given tag when the user cancels the loading dialog.
 */
public final class LoadingCancelListener implements LoadingListener {
    public final Object tag;

    public LoadingCancelListener(Object tag) {
        this.tag = tag;
    }

    @Override
    public void onCancel() {
        // Downloads are matched by this tag object, so all that share it stop.
        DownloadTask.cancelTag(tag);
    }
}
