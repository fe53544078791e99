package unnamed;

/** The registry's remote subscriptions. */
public interface SubscriptionRegistry {
    /**
     * Removal is by the subscription object, not by its id.
     */
    void remove(SubscriptionState subscription);
}
