package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs loads one at a time on its own thread and reports each to its callback on the main thread;
 * failed loads are retried as the callback's policy says.
 */
public final class ManifestLoader {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Returns the time the load started at.
    public long startLoad(ActivityStateBuffer loadable, Formatter callback, int minRetryCount) {
        // Elapsed realtime does not jump when the wall clock changes.
        long startMs = SystemClock.elapsedRealtime();
        // errorCount starts at 1, the count the first failure is reported with.
        submit(loadable, callback, startMs, 1);
        return startMs;
    }

    private void submit(ActivityStateBuffer loadable, Formatter callback, long startMs, int errorCount) {
        executor.execute(() -> {
            try {
                loadable.load();
                // Callbacks always run on the main thread, after the load has returned.
                handler.post(() -> callback.onPlayerReady(loadable, SystemClock.elapsedRealtime(), SystemClock.elapsedRealtime() - startMs));
            } catch (IOException e) {
                handler.post(() -> {
                    RetryPolicy policy = callback.onPlaybackError(loadable, SystemClock.elapsedRealtime(), SystemClock.elapsedRealtime() - startMs, e, errorCount);
                    if (policy.isRetry()) {
                        // The retry waits on the main thread, then queues behind other loads on
                        // the worker.
                        handler.postDelayed(() -> submit(loadable, callback, startMs, errorCount + 1), policy.retryDelayMs);
                    }
                });
            }
        });
    }
}
