package unnamed;

/**
 * A group of tracks; size is how many it holds.
 */
public final class TrackGroupInfo {
    /**
     * The number of tracks in the group.
     */
    public final int size;

    public TrackGroupInfo(int size) {
        this.size = size;
    }
}
