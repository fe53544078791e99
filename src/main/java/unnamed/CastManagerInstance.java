package unnamed;

/**
 * Holds the one CastManager of the app.
 */
public final class CastManagerInstance {
    public static final CastManager instance = new CastManager();

    /**
     * Never instantiated; use the static instance.
     */
    private CastManagerInstance() {
    }
}
