package unnamed;

import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/** The video track choices of the track dialog: a pick plays that track. */
public final class VideoTrackAdapter extends TrackAdapter {
    public VideoTrackAdapter(List tracks, AbstractPlayer player, SubtitleSelectorDialog dialog, int kind) {
        // Only reorders the arguments for TrackAdapter, which does all the work.
        super(tracks, kind, player, dialog);
    }
}
