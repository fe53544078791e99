package unnamed;

/** The result an unsubscribe commits to its subscription. */
public final class UnsubscribeResult {
}
