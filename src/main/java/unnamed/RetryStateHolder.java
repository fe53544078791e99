package unnamed;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * A danmaku cache pool: whether it has shut down, how many danmaku it holds (retryCount) and how
 * many it may hold (threshold).
 */
public final class RetryStateHolder {
    public boolean finished;
    public int retryCount;
    public int threshold;

    /** Takes a danmaku that is done with out of the pool. */
    public void recordRetry(BaseDanmaku item) {
        retryCount--;
    }
}
