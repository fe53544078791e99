package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One queued subscription; run once, it tells its listener its kind and leaves the queue.
 */
public class Subscriber {
    /** Told the kind of the subscription when it runs. */
    public interface Listener {
        void onRun(int kind);
    }

    /** The queue the subscriptions wait in. */
    public static class Queue {
        /**
         * A plain ArrayList with no locking; all users must share one thread or lock.
         */
        public final List<Subscriber> subscribers = new ArrayList<>();
    }

    public boolean done;
    public final Listener listener;
    /**
     * Handed to the listener as is when the subscription runs.
     */
    public final int kind;
    public final Queue queue;

    public Subscriber(Queue queue, int kind, Listener listener) {
        this.queue = queue;
        this.kind = kind;
        this.listener = listener;
    }
}
