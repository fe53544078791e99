package unnamed;

/** The subtitle controls of the VOD player: size, style, delay, and the track picker. */
public interface Scanner {
    void setSubtitleTextSize(int size);

    void applyTextStyle(int style);

    void showSubtitleTrackPicker();

    /**
     * Moves the subtitles against the video; a delay of 0 leaves them in sync.
     */
    void setSubtitleOffset(int delay);
}
