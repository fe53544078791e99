/*
 * Glide LRU cache of the given size; each evicted key, a QueuedTask, is returned to QueuedTask's
 * shared pool.
 */
package unnamed;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

/**
 * 移除时把任务放回共享队列
 */
public final class TaskQueueExecutor extends LruCache {

    public TaskQueueExecutor(long size) {
        super(size);
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {

        QueuedTask task = (QueuedTask) key;
        ArrayDeque<QueuedTask> pool = QueuedTask.pool;
        // ArrayDeque is unsynchronized, so the shared pool is locked.
        synchronized (pool) {
            pool.offer(task);
        }
    }
}
