package unnamed;

import androidx.media3.common.C;

/**
 * What a loader does after a load error: type 0 and 1 retry after retryDelayMs, 2 and 3 stop.
 */
public final class RetryPolicy {
    // Load again at once; stop without a fatal error.
    public static final RetryPolicy RETRY = new RetryPolicy(0, C.TIME_UNSET, 0);
    public static final RetryPolicy ABORT = new RetryPolicy(2, C.TIME_UNSET, 0);
    public final int type;
    public final long retryDelayMs;

    /**
     * The third argument is not stored.
     */
    public RetryPolicy(int type, long retryDelayMs, int unused) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }

    public boolean isRetry() {
        // Types 2 and 3, and any other value, mean stop.
        return type == 0 || type == 1;
    }
}
