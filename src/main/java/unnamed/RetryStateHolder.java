package unnamed;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * A danmaku cache pool: whether it has shut down, how many danmaku it holds (size) and how
 * many it may hold (maxSize).
 */
public final class RetryStateHolder {
    public boolean ended;
    public int size;
    public int maxSize;

    /** Takes a danmaku that is done with out of the pool. */
    public void remove(BaseDanmaku item) {
        // Only the count drops and the item is not checked, so each danmaku must be removed only
        // once.
        size--;
    }
}
