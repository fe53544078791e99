package unnamed;

/**
 * Playback info at one moment, with its track selection result.
 */
public final class PlaybackSnapshot {
    public final SelectorResult result;

    public PlaybackSnapshot(SelectorResult result) {
        this.result = result;
    }
}
