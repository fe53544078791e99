package unnamed;

import android.app.Activity;

import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/** The subtitle choices of the subtitle picker: a pick plays that subtitle track. */
public final class ListUtils extends TrackAdapter {
    public ListUtils(Activity activity, List tracks, AbstractPlayer player, SubtitleSelectorDialog dialog) {
        // The activity argument is not passed on to TrackAdapter.
        super(tracks, 0, player, dialog);
    }
}
