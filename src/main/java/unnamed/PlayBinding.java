package unnamed;

/** The player screen's views over the video: its subtitle line. */
public final class PlayBinding {
    public final SubtitleView subtitleView;

    public PlayBinding(SubtitleView subtitleView) {
        this.subtitleView = subtitleView;
    }
}
