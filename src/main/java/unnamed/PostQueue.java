package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Posts waiting for an asynchronous delivery, oldest first. Kind 0 is the only one made.
 */
public final class PostQueue extends ConcurrentLinkedQueue<PendingPost> {

    /**
     * Neither argument is kept, so every queue is the same first-in, first-out queue.
     */
    public PostQueue(int kind, boolean flag) {
    }

    /** Takes the oldest post, or null when none waits. */
    public PendingPost takePending() {
        return poll();
    }
}
