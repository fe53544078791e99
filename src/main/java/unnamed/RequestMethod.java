package unnamed;

/** HTTP methods of GENA requests. */
public enum RequestMethod {
    /**
     * Ends a GENA event subscription.
     */
    UNSUBSCRIBE
}
