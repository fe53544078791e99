package unnamed;

/** Holds the subscription a result is committed to. */
public final class SubscriptionHolder {
    /**
     * Final, so the holder always commits to the subscription it was built with.
     */
    public final SubscriptionState state;

    public SubscriptionHolder(SubscriptionState state) {
        this.state = state;
    }
}
