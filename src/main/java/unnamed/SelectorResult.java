package unnamed;

/**
 * Result of a track selection: the tracks it leaves.
 */
public final class SelectorResult {
    /**
     * Set once at construction; a result never changes afterwards.
     */
    public final StorageState tracks;

    public SelectorResult(StorageState tracks) {
        this.tracks = tracks;
    }
}
