package unnamed;

/** Why a subscription ended. */
public enum UnsubscribeReason {
    /**
     * The only reason: the unsubscribe request failed.
     */
    UNSUBSCRIBE_FAILED
}
