package unnamed;

import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/** The video track choices of the track dialog: a pick plays that track. */
public final class VideoTrackAdapter implements OptionValueHandler {
    public final List tracks;
    public final AbstractPlayer player;
    public final SubtitleSelectorDialog dialog;

    public VideoTrackAdapter(List tracks, AbstractPlayer player, SubtitleSelectorDialog dialog, int kind) {
        this.tracks = tracks;
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public String getOptionLabel(Object option) {
        return ((SubtitleResult.Item) option).label;
    }

    @Override
    public void applyOption(int index, Object option) {
        ((ExoPlayerCore) player).selectTrack((SubtitleResult.Item) option);
        dialog.dismiss();
    }
}
