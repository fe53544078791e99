/*
 * Base for danmaku filters: restore loads saved state, reset is a hook that does nothing unless a
 * subclass overrides it, and matches decides for each danmaku.
 */
package unnamed;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class FilterBase {
    public abstract void restore(final Object state);
    
    public void reset() {
    }

    public abstract boolean matches(final BaseDanmaku danmaku,
        final int index, DeltaTracker tracker, boolean syncing, DanmakuContext context);
}
