package unnamed;

/**
 * Hands a file link to the Alist callback when dispatched.
 */
public final class AlistLink implements Dispatcher {
    public final AlistCallback callback;
    public final String url;

    public AlistLink(AlistCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void dispatch() {
        // The url goes to the callback exactly as stored, even when null.
        callback.onUrl(url);
    }
}
