package unnamed;

import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.List;

/** The video, audio and subtitle tracks of a player. */
public final class SubtitleResult {
    public final ArrayList videoTracks = new ArrayList();
    public final ArrayList audioTracks = new ArrayList();
    // The subtitle (text) tracks.
    public final ArrayList items = new ArrayList();

    /** The position of the selected track in the list, or -1. */
    public static int selectedIndex(List tracks, boolean unused) {
        // The first selected item wins; an empty list, or one with none selected, gives -1.
        for (int i = 0; i < tracks.size(); i++) {
            // Every element must be an Item, or this throws ClassCastException.
            if (((Item) tracks.get(i)).selected) {
                return i;
            }
        }
        return -1;
    }

    // The subtitle picker's name for selectedIndex.
    public static int selectedSubtitleIndex(List tracks, boolean unused) {
        return selectedIndex(tracks, unused);
    }

    /** One track: its label, its group and index there, and whether it plays now. */
    public static final class Item {
        public final String label;
        public final TrackGroup group;
        /**
         * The track's index inside group, not its position in these lists.
         */
        public final int index;
        public final boolean selected;

        public Item(String label, TrackGroup group, int index, boolean selected) {
            this.label = label;
            this.group = group;
            this.index = index;
            this.selected = selected;
        }
    }
}
