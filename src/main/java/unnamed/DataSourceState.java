package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.C;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * State of a DASH source: the manifest in use, its clock offset and its reload schedule. Manifest
 * loads report to CropFragment (whose target is this state), time loads to ResponseCallback.
 */
public final class DataSourceState {
    public final LoadEvents loader;
    public final RetryCounts retryCounts;
    public final OkHttpClient client;
    public final ManifestLoader source = new ManifestLoader();
    public final ResponseParser manifestParser;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance, so removeCallbacks in start can cancel a reload that is already queued.
     */
    public final Runnable refreshRunnable = this::loadManifest;
    /**
     * Guards manifestUri, which a loaded manifest may replace while a load is running.
     */
    public final Object lock = new Object();
    // The manifest URL; a loaded manifest's location replaces it.
    public Uri manifestUri;
    public SourceManager2 manager;
    // Set when the live manifest stayed stale.
    public IOException manifestError;
    public boolean flag = true;
    public long offset;
    public long lastLoad;
    // Offset of the server clock from elapsed realtime, unset until known.
    public long elapsedRealtimeOffsetMs = C.TIME_UNSET;
    public long lastUpdate = C.TIME_UNSET;
    public int retry;
    public int counter;
    public boolean prepared;

    public DataSourceState(OkHttpClient client, Uri manifestUri, ResponseParser manifestParser, LoadEvents loader, RetryCounts retryCounts) {
        this.client = client;
        this.manifestUri = manifestUri;
        this.manifestParser = manifestParser;
        this.loader = loader;
        this.retryCounts = retryCounts;
    }

    // Loads the manifest from manifestUri; the result reaches CropFragment.onPlayerReady.
    public void loadManifest() {
        Uri uri;
        synchronized (lock) {
            // Read once under the lock; this load uses the copy even if the URI changes meanwhile.
            uri = manifestUri;
        }
        // The same type 4 sets both the loadable and its retry count.
        ActivityStateBuffer loadable = new ActivityStateBuffer(client, uri, 4, manifestParser);
        long startMs = source.startLoad(loadable, new CropFragment(this, 21), retryCounts.getRetry(4));
        // The start event carries the task id and data spec, plus the start time that startLoad
        // returned.
        loader.onStart(new PostCallback2(loadable.loadTaskId, loadable.dataSpec, startMs), loadable.type);
    }

    public void onReady(ActivityStateBuffer loadable, long startMs, long endMs) {
        // Reported with the end time and the response headers of the load.
        loader.onCancel(new PostCallback2(endMs, loadable.target.headers), loadable.type);
    }

    // Uses the manifest: marks the source prepared and, for a live one, schedules its reload.
    public void start(boolean scheduleRefresh) {
        prepared = true;
        // Only a live manifest with a positive interval in seconds is reloaded; e.g. an interval
        // of 5 posts the reload 5000 ms later.
        if (scheduleRefresh && manager != null && manager.isLive && manager.interval > 0) {
            // Removed first, so repeated starts leave one pending reload, not a chain of them.
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, manager.interval * 1000L);
        }
    }

    // The server time could not be read: go on with the device clock.
    public void onError(IOException error) {
        Log.e("DashMediaSource", "Failed to resolve time offset.", error);
        // Playback goes on; elapsedRealtimeOffsetMs is left as it was.
        start(true);
    }

    // No timing element: the device clock gives the offset.
    public void useDeviceClock() {
        // Wall clock minus time since boot; e.g. 1,000,000 ms wall time at 40,000 ms elapsed gives
        // 960,000.
        elapsedRealtimeOffsetMs = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        start(true);
    }
}
