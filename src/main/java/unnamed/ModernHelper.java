package unnamed;

/** Connectivity watch for API 24 and up: the lazy ConnectivityManager and the listener to tell. */
public final class ModernHelper {
    /**
     * Lazy, so the ConnectivityManager is looked up only when first needed.
     */
    public final LazyValue connectivityManager;
    public final ProxyListener listener;

    public ModernHelper(LazyValue connectivityManager, ProxyListener listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
    }
}
