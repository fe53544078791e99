package unnamed;

import android.app.Activity;

import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/** The subtitle choices of the subtitle picker: a pick plays that subtitle track. */
public final class ListUtils implements OptionValueHandler {
    public final List tracks;
    public final AbstractPlayer player;
    public final SubtitleSelectorDialog dialog;

    public ListUtils(Activity activity, List tracks, AbstractPlayer player, SubtitleSelectorDialog dialog) {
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
