package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * Forwards a DRM event of a child source to the playlist's listener: kind 0 keys removed, 1 keys
 * loaded, 2 session released, 3 keys restored; entry holds the playlist window index and period id.
 */
public final class EntryTask implements Runnable {
    private final ControllerHub hub;
    private final Pair entry;
    private final int kind;

    public EntryTask(ControllerHub hub, Pair entry, int kind) {
        this.hub = hub;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void run() {
        // hub.secondary must be an ExecutorHolder; the listener is read when the task runs.
        AnalyticsCollector listener = ((ExecutorHolder) hub.secondary).listener;
        // entry.first must be a non-null Integer window index, and entry.second a period id.
        int window = (Integer) entry.first;
        MediaPeriodId id = (MediaPeriodId) entry.second;
        switch (kind) {
            case 0:
                listener.onDrmKeysRemoved(window, id);
                break;
            case 1:
                listener.onDrmKeysLoaded(window, id);
                break;
            case 2:
                listener.onDrmSessionReleased(window, id);
                break;
            // Any kind other than 0, 1 or 2 is reported as keys restored.
            default:
                listener.onDrmKeysRestored(window, id);
                break;
        }
    }
}
