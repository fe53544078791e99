package unnamed;

/** A player that lists the video and audio tracks of what it plays. */
public interface MediaSourceProvider {
    /**
     * Implementations supply only this; getSubtitleResult forwards to it.
     */
    SubtitleResult getTracks();

    // The subtitle picker's name for the same list.
    default SubtitleResult getSubtitleResult() {
        return getTracks();
    }
}
