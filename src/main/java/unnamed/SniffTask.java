package unnamed;

/**
 * Ends a sniff once its media URL is found: the page stops loading and the view is freed.
 */
public final class SniffTask implements Runnable {
    public final SniffWebView view;
    public final int mode;

    public SniffTask(SniffWebView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Stops loading first, so no further requests reach the client before the view is
        // destroyed.
        view.stopLoading();
        view.destroy();
    }
}
