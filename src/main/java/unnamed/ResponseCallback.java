/*
 * Routes a server-time load's callbacks to DataSourceState. onTrackChanged goes to onReady. A
 * finished load is reported, sets the clock offset and restarts the state. A failed load is
 * reported, passed to onError and not retried.
 */
package unnamed;

import java.io.IOException;

/**
 * Callback of a server-time load: the time found sets the source's clock offset.
 */
public final class ResponseCallback implements Formatter {
    public final DataSourceState state;

    public ResponseCallback(DataSourceState state) {
        this.state = state;
    }

    @Override
    public void onTrackChanged(TaskQueue worker, long startMs, long endMs, boolean retry) {
        state.onReady((ActivityStateBuffer) worker, startMs, endMs);
    }

    @Override
    public void onPlayerReady(TaskQueue worker, long parseStartTimeMs, long parseEndTimeMs) {
        ActivityStateBuffer loadable = (ActivityStateBuffer) worker;
        state.loader.onLoad(new PostCallback2(parseEndTimeMs, loadable.target.headers), loadable.type);
        // The offset is the loaded Long result minus parseStartTimeMs: a result of 5000 with
        // parseStartTimeMs 1200 gives 3800. A result that is not a Long throws here.
        state.elapsedRealtimeOffsetMs = (Long) loadable.result - parseStartTimeMs;
        state.start(true);
    }

    @Override
    public RetryPolicy onPlaybackError(TaskQueue worker, long startMs, long lastLoadDurationMs, IOException exception, int retry) {
        ActivityStateBuffer loadable = (ActivityStateBuffer) worker;
        state.loader.onError(new PostCallback2(lastLoadDurationMs, loadable.target.headers), loadable.type, exception, true);
        state.onError(exception);
        // DEFAULT has type 3, so isRetry is false and the loader stops.
        return RetryPolicies.DEFAULT;
    }
}
