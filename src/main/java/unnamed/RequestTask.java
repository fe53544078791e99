/*
 * Carries one child-source load event and, when run, hands it to the AnalyticsCollector on the
 * hub's secondary holder. The constructor only stores its values. The listener is looked up when
 * run executes, not when the task is made, so it reflects the holder at that time.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * Forwards a load event of a child source to the playlist's listener: kind 0 completed, 1 started,
 * 2 canceled; entry holds the playlist window index and period id.
 */
public final class RequestTask implements Runnable {
    private final ControllerHub hub;
    private final Pair entry;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final int kind;

    public RequestTask(ControllerHub hub, Pair entry, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.hub = hub;
        this.entry = entry;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Assumes hub.secondary is an ExecutorHolder; otherwise run throws ClassCastException.
        AnalyticsCollector listener = ((ExecutorHolder) hub.secondary).listener;
        // entry's first is the Integer window index and its second the period id, in the order the
        // listener's methods take them.
        int window = (Integer) entry.first;
        MediaPeriodId id = (MediaPeriodId) entry.second;
        switch (kind) {
            case 0:
                listener.onLoadCompleted(window, id, loadEventInfo, mediaLoadData);
                break;
            case 1:
                listener.onLoadStarted(window, id, loadEventInfo, mediaLoadData);
                break;
            // Any kind other than 0 or 1, not only 2, is reported as canceled.
            default:
                listener.onLoadCanceled(window, id, loadEventInfo, mediaLoadData);
                break;
        }
    }
}
