package unnamed;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public final class RetryStrategy extends RetryHandlerBase {
    public final boolean allowRetry;
    public final int maxRetries;
    public final RetryStateHolder state;

    public RetryStrategy(final RetryStateHolder retryStateHolder, final int n, final boolean allowRetry) {
        this.state = retryStateHolder;
        this.maxRetries = n;
        this.allowRetry = allowRetry;
    }

    @Override
    public final int evaluateRetry(final BaseDanmaku attributes2) {
        final RetryStateHolder state = this.state;
        // Returns 1 once finished, or when retryCount plus maxRetries is at most threshold, e.g. 2
        // + 3 <= 5.
        if (state.finished || state.retryCount + this.maxRetries <= state.threshold) {
            return 1;
        }
        // A complete or finished attribute is recorded and yields 2.
        if (attributes2.isComplete() || attributes2.isFinished()) {
            state.recordRetry(attributes2);
            return 2;
        }
        // Otherwise allowRetry alone decides between 1 and 0.
        if (this.allowRetry) {
            return 1;
        }
        return 0;
    }
}
