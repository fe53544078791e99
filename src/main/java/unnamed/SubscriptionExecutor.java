package unnamed;

/** Runs subscription work on the calling thread, which holds the subscription's lock. */
public final class SubscriptionExecutor {
    public static void execute(SubscriptionTask task) {
        // Runs synchronously, so the caller's lock stays held for the whole task.
        task.run();
    }
}
