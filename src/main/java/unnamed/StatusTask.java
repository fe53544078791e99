package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * Forwards a media-data event of a child source to the playlist's listener: kind 0 upstream
 * discarded, 1 downstream format changed; entry holds the playlist window index and period id.
 */
public final class StatusTask implements Runnable {
    private final ControllerHub hub;
    private final Pair entry;
    private final MediaLoadData status;
    private final int kind;

    public StatusTask(ControllerHub hub, Pair entry, MediaLoadData status, int kind) {
        this.hub = hub;
        this.entry = entry;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        // hub.secondary must be an ExecutorHolder, or this throws ClassCastException.
        AnalyticsCollector listener = ((ExecutorHolder) hub.secondary).listener;
        // Any kind other than 0 counts as a downstream format change.
        if (kind == 0) {
            // A null window index in entry.first throws NullPointerException when unboxed.
            listener.onUpstreamDiscarded((Integer) entry.first, (MediaPeriodId) entry.second, status);
        } else {
            listener.onDownstreamFormatChanged((Integer) entry.first, (MediaPeriodId) entry.second, status);
        }
    }
}
