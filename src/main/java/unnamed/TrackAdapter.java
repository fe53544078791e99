package unnamed;

import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The track choices of a track dialog (audio here; VideoTrackAdapter and ListUtils list video and
 * subtitle tracks the same way): a pick plays that track.
 */
public class TrackAdapter implements OptionValueHandler {
    public final List tracks;
    public final AbstractPlayer player;
    public final SubtitleSelectorDialog dialog;

    public TrackAdapter(List tracks, int kind, AbstractPlayer player, SubtitleSelectorDialog dialog) {
        this.tracks = tracks;
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public String getOptionLabel(Object option) {
        // Options must be SubtitleResult.Item, or the cast throws ClassCastException.
        return ((SubtitleResult.Item) option).label;
    }

    @Override
    public void applyOption(int index, Object option) {
        ((ExoPlayerCore) player).selectTrack((SubtitleResult.Item) option);
        dialog.dismiss();
    }
}
