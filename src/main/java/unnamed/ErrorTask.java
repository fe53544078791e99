package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * Forwards a child source's DRM session manager error to the playlist's listener; entry holds the
 * playlist window index and period id. Kind 6 is the only one made.
 */
public final class ErrorTask implements Runnable {
    private final ControllerHub hub;
    private final Pair entry;
    private final Exception error;

    /**
     * kind is not stored; every task reports a session manager error.
     */
    public ErrorTask(ControllerHub hub, int kind, Pair entry, Exception error) {
        this.hub = hub;
        this.entry = entry;
        this.error = error;
    }

    @Override
    public void run() {
        ((ExecutorHolder) hub.secondary).listener.onDrmSessionManagerError((Integer) entry.first, (MediaPeriodId) entry.second, error);
    }
}
