package unnamed;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public final class RetryStrategy extends RetryHandlerBase {
    public final boolean forcePush;
    public final int incomingSize;
    public final RetryStateHolder state;

    public RetryStrategy(final RetryStateHolder state, final int incomingSize, final boolean forcePush) {
        this.state = state;
        this.incomingSize = incomingSize;
        this.forcePush = forcePush;
    }

    @Override
    public final int accept(final BaseDanmaku item) {
        final RetryStateHolder state = this.state;
        // Returns 1 once ended, or when size plus incomingSize is at most maxSize, e.g. 2
        // + 3 <= 5.
        if (state.ended || state.size + this.incomingSize <= state.maxSize) {
            return 1;
        }
        // A complete or finished danmaku is removed and yields 2.
        if (item.isComplete() || item.isFinished()) {
            state.remove(item);
            return 2;
        }
        // Otherwise forcePush alone decides between 1 and 0.
        if (this.forcePush) {
            return 1;
        }
        return 0;
    }
}
