package unnamed;

import java.io.IOException;

/**
 * Callback of a manifest load: canceled, completed or failed.
 */
public interface Formatter {
    void onTrackChanged(TaskQueue worker, long startMs, long endMs, boolean retry);

    void onPlayerReady(TaskQueue worker, long parseStartTimeMs, long parseEndTimeMs);

    /**
     * The returned RetryPolicy tells the loader how to go on after the error.
     */
    RetryPolicy onPlaybackError(TaskQueue worker, long startMs, long lastLoadDurationMs, IOException exception, int retry);
}
