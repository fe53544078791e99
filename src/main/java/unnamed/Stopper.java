package unnamed;

/**
 * Stopped from a posted task, with no reason given.
 */
public interface Stopper {
    void readUnsignedShort(Object reason);
}
