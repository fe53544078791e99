package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Facts about one load, reported to the load event listener.
 */
public final class PostCallback2 {
    // Source of the ids that loads get when made.
    public static final AtomicLong idSource = new AtomicLong();

    public final long loadTaskId;
    public final DataSpecInfo dataSpec;
    public final Map responseHeaders;
    public final long elapsedRealtimeMs;
    public final long loadDurationMs;

    // A finished or failed load: how long it took and the headers it got.
    public PostCallback2(long loadDurationMs, Map responseHeaders) {
        // A finished or failed load has no id or start time, so both are -1 here.
        this.loadTaskId = -1;
        this.dataSpec = null;
        this.responseHeaders = responseHeaders;
        this.elapsedRealtimeMs = -1;
        this.loadDurationMs = loadDurationMs;
    }

    // A started load: its id, what it reads and when it started.
    public PostCallback2(long loadTaskId, DataSpecInfo dataSpec, long elapsedRealtimeMs) {
        this.loadTaskId = loadTaskId;
        this.dataSpec = dataSpec;
        // An empty map, not null, so readers of a started load need no null check.
        this.responseHeaders = Collections.emptyMap();
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        // Zero, because a load that has only just started has taken no time.
        this.loadDurationMs = 0;
    }
}
