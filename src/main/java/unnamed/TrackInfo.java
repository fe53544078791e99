package unnamed;

/**
 * One selectable track: its group, its index in the group and its support level.
 */
public final class TrackInfo {
    /**
     * Which of the player's track groups this track belongs to.
     */
    public final int trackGroupIndex;
    public final TrackGroupInfo group;
    /**
     * This track's index inside group.
     */
    public final int trackIndex;
    public final TrackSelectionParams params;
    public final int support;

    public TrackInfo(int trackGroupIndex, TrackGroupInfo group, int trackIndex, TrackSelectionParams params, int support) {
        this.trackGroupIndex = trackGroupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.support = support;
    }
}
