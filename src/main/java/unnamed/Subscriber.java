package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One queued subscription; run once, it tells its listener its kind and leaves the queue.
 */
public class Subscriber {
    /** Told the kind of the subscription when it runs. */
    public interface Listener {
        void readUnsignedShort(int kind);
    }

    /** The queue the subscriptions wait in. */
    public static class Queue {
        public final List<Subscriber> switchQueue = new ArrayList<>();
    }

    public boolean done;
    public final Listener listener;
    public final int kind;
    public final Queue instance;

    public Subscriber(Queue queue, int kind, Listener listener) {
        this.instance = queue;
        this.kind = kind;
        this.listener = listener;
    }
}
