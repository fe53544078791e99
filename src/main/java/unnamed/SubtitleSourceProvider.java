package unnamed;

/** A player that lists its tracks from its own subtitle source. */
public interface SubtitleSourceProvider {
    /**
     * One result holds the video, audio and subtitle lists together.
     */
    SubtitleResult getSubtitles();
}
