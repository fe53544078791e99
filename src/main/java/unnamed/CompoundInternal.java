package unnamed;

/**
 * media3 player's component listener: the renderer events it gets update the player's state.
 */
public final class CompoundInternal {
    /**
     * The player state that renderer events update.
     */
    public CheckedState state;
}
