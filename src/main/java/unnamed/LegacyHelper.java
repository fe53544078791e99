package unnamed;

import android.content.Context;

/** Connectivity watch below API 24: the context, the lazy ConnectivityManager and the listener. */
public final class LegacyHelper {
    public final Context context;
    /**
     * Lazy, so the ConnectivityManager is looked up only when it is first needed.
     */
    public final LazyValue connectivityManager;
    public final ProxyListener listener;

    public LegacyHelper(Context context, LazyValue connectivityManager, ProxyListener listener) {
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.listener = listener;
    }
}
