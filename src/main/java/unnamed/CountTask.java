package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * Forwards a child source's DRM session acquisition, with the session state, to the playlist's
 * listener; entry holds the playlist window index and period id. Kind 3 is the only one made.
 */
public final class CountTask implements Runnable {
    private final ControllerHub hub;
    private final Pair entry;
    private final int state;

    /**
     * kind is not stored; only kind 3 is ever made, so run has a single path.
     */
    public CountTask(ControllerHub hub, Pair entry, int state, int kind) {
        this.hub = hub;
        this.entry = entry;
        this.state = state;
    }

    /**
     * entry.first is the window index and entry.second the period id; hub.secondary must be an
     * ExecutorHolder, or the cast throws.
     */
    @Override
    public void run() {
        ((ExecutorHolder) hub.secondary).listener.onDrmSessionAcquired((Integer) entry.first, (MediaPeriodId) entry.second, state);
    }
}
