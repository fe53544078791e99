package unnamed;

import java.util.ArrayList;

/** An incoming event message: its sequence number and the values it carries. */
public final class SubscriptionHost {
    public final SubscriptionSnapshot sequence;
    /**
     * Starts empty; the event's values are added after construction.
     */
    public final ArrayList<SubscriptionItem> pendingSubscriptions = new ArrayList<>();

    public SubscriptionHost(SubscriptionSnapshot sequence) {
        this.sequence = sequence;
    }

    public SubscriptionSnapshot getSnapshot() {
        return sequence;
    }
}
