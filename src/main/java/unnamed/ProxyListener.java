/*
 * Copies the owner's secondary set under the owner's lock, then calls each listener after the lock
 * is released.
 */
package unnamed;

import com.bumptech.glide.manager.ConnectivityMonitor;

import java.util.ArrayList;
import java.util.Set;

/** Hands a connectivity change on to each listener in the owner's listener set. */
public final class ProxyListener implements ConnectivityMonitor.ConnectivityListener {
    public final RequestManager owner;

    public ProxyListener(RequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        ArrayList<ConnectivityMonitor.ConnectivityListener> listeners;
        // The snapshot keeps the set from being read mid-change, as long as writers also lock
        // owner. Because callbacks run on the copy, a listener may change the set without breaking
        // this loop.
        synchronized (owner) {
            listeners = new ArrayList<>((Set<ConnectivityMonitor.ConnectivityListener>) owner.secondary);
        }
        for (ConnectivityMonitor.ConnectivityListener listener : listeners) {
            listener.onConnectivityChanged(isConnected);
        }
    }
}
