package unnamed;

import java.util.ArrayDeque;

/**
 * Key of a model cache entry; keys that leave the cache wait in a shared pool for reuse.
 */
public final class QueuedTask {
    /**
     * ArrayDeque is not thread-safe, so callers that share the pool must lock around it.
     */
    public static final ArrayDeque<QueuedTask> pool = new ArrayDeque<>(0);
}
