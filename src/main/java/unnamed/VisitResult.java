package unnamed;

/**
 * What a NodeFilter tells the walk to do.
 */
public enum VisitResult {
    CONTINUE,
    /**
     * STOP ends the whole walk; CONTINUE moves on to the next node.
     */
    STOP
}
