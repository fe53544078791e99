package unnamed;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** A GENA subscription to a remote service: id, event URL, last sequence and current values; subclasses hear its events. */
public abstract class SubscriptionState {
    /** Users of the subscription serialise on it. */
    public final Object lock = this;
    /**
     * LinkedHashMap keeps insertion order. Iteration follows the order in which keys were first
     * put, and putting a key again does not move it.
     */
    public final Map<String, SubscriptionItem> subscriptions = new LinkedHashMap<>();
    public SubscriptionSnapshot sequence;
    public String record;
    public URL url;

    public String getRecord() {
        return record;
    }

    public URL getUrl() {
        return url;
    }

    /** Events with these many sequence numbers were not received. */
    public abstract void skip(int missed);

    /** New values arrived in subscriptions. */
    public abstract void notifyChanged();

    /** The subscription ended, with a reason when it failed and the last response if any. */
    public abstract void finish(UnsubscribeReason reason, ResponseStatus status);

    /** An unsubscribe's result is committed. */
    public abstract void deliver(UnsubscribeResult result);
}
