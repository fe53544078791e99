/*
 * Buffers consecutive insert, remove or change notifications of one kind into a single pending
 * range and forwards it to the wrapped callback only when an event that cannot merge arrives, when
 * a move arrives, or when dispatchPending is called. state records the pending kind: 0 none, 1
 * insert, 2 remove, 3 change. The caller must call dispatchPending after the last event, or the
 * final batch is never delivered.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

import com.chad.library.adapter.base.diff.BrvahListUpdateCallback;

public final class BatchingListUpdateCallback implements ListUpdateCallback {
    public int count;
    public final ListUpdateCallback callback;
    public Object payload;
    public int position;
    public int state;

    public BatchingListUpdateCallback(BrvahListUpdateCallback callback) {
        this.state = 0;
        this.position = -1;
        this.count = -1;
        this.payload = null;
        this.callback = callback;
    }

    @Override
    public final void onChanged(int start, int length, Object newPayload) {
        int pendingStart = this.position;
        int pendingCount = this.count;
        // Merges only when the ranges touch or overlap and the payload is the same object (==);
        // e.g. a pending change at 5 with count 3 plus a change at 7 with length 4 gives position
        // 5 and count max(8, 11) - 5 = 6.
        if (this.state == 3) {
            if (start <= pendingStart + pendingCount) {
                int end = start + length;
                if (end >= pendingStart && this.payload == newPayload) {
                    int min = Math.min(start, pendingStart);
                    this.count = Math.max(pendingCount + pendingStart, end) - min;
                    this.position = min;
                    return;
                }
            }
        }
        dispatchPending();
        this.position = start;
        this.count = length;
        this.state = 3;
        this.payload = newPayload;
    }

    @Override
    public final void onInserted(int start, int length) {
        int pendingStart;
        // Merges when the new start lies within the pending range, ends included; e.g. a pending
        // insert at 4 with count 2 plus an insert at 6 with length 3 gives position 4 and count 5.
        if (this.state == 1 && start >= (pendingStart = this.position) && start <= pendingStart + this.count) {
            this.count += length;
            this.position = Math.min(start, pendingStart);
            return;
        }
        dispatchPending();
        this.position = start;
        this.count = length;
        this.state = 1;
    }

    @Override
    public final void onMoved(int from, int to) {
        // Flushes first so the move reaches the callback after the earlier batched events, keeping
        // their order.
        dispatchPending();
        this.callback.onMoved(from, to);
    }

    @Override
    public final void onRemoved(int start, int length) {
        int pendingStart;
        // Merges when the pending start lies within the new removal; e.g. a pending removal at 10
        // with count 2 plus a removal at 8 with length 2 gives position 8 and count 4.
        if (this.state == 2 && (pendingStart = this.position) >= start && pendingStart <= start + length) {
            this.count += length;
            this.position = start;
            return;
        }
        dispatchPending();
        this.position = start;
        this.count = length;
        this.state = 2;
    }

    /**
     * Only state and payload are reset; position and count keep stale values until the next event
     * overwrites them.
     */
    public final void dispatchPending() {
        int pendingState = this.state;
        if (pendingState != 0) {
            ListUpdateCallback listener = this.callback;
            if (pendingState == 1) {
                listener.onInserted(this.position, this.count);
            } else if (pendingState != 2) {
                if (pendingState == 3) {
                    listener.onChanged(this.position, this.count, this.payload);
                }
            } else {
                listener.onRemoved(this.position, this.count);
            }
            this.payload = null;
            this.state = 0;
        }
    }
}
