package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.io.IOException;

/**
 * Forwards a child source's load error to the playlist's listener; entry holds the playlist window
 * index and period id. Kind 1 is the only one made.
 */
public final class FailureTask implements Runnable {
    private final ControllerHub hub;
    private final Pair entry;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final IOException error;
    private final boolean canceled;

    public FailureTask(ControllerHub hub, Pair entry, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean canceled, int kind) {
        this.hub = hub;
        this.entry = entry;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.canceled = canceled;
    }

    /**
     * entry must pair an Integer window index with a MediaPeriodId, and hub.secondary must be an
     * ExecutorHolder, or the casts throw ClassCastException.
     */
    @Override
    public void run() {
        ((ExecutorHolder) hub.secondary).listener.onLoadError((Integer) entry.first, (MediaPeriodId) entry.second, loadEventInfo, mediaLoadData, error, canceled);
    }
}
