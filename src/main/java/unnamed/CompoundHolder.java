package unnamed;

/**
 * media3's audio renderer event dispatcher, reduced to the listener it reports to.
 */
public final class CompoundHolder {
    /**
     * The player's component listener that the events reach.
     */
    public CompoundInternal owner;
}
