package unnamed;

/**
 * Stopped from a posted task, with no reason given.
 */
public interface Stopper {
    /**
     * reason may be null, since the posted task gives none.
     */
    void stop(Object reason);
}
