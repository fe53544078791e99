package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import java.util.concurrent.Executor;

/**
 * A media playlist's event target: the listener its children's events are forwarded to and the
 * executor (the playback thread) they run on.
 */
public final class ExecutorHolder {
    public final Executor executor;
    /**
     * Forwarded events are delivered through executor, so listener calls happen on the playback
     * thread.
     */
    public final AnalyticsCollector listener;

    public ExecutorHolder(Executor executor, AnalyticsCollector listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
