package unnamed;

/** Work on a subscription that runs while its lock is held. */
public interface SubscriptionTask extends Runnable {
}
