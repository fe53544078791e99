package unnamed;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Visits the danmaku of a cache pool one by one; the result says how the walk goes on
 * (0 next, 1 stop, 2 remove this one).
 */
public abstract class RetryHandlerBase {
    /**
     * Called for each danmaku in turn until it returns 1.
     */
    public abstract int accept(BaseDanmaku item);
}
