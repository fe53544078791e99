package unnamed;

import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

/** The player row of the settings screen: where a picked player type goes, and its label. */
public final class Selection {
    public final Store store = new Store();
    public final TextView label;
    public final OptionValueHandler labels;

    public Selection(TextView label, OptionValueHandler labels) {
        this.label = label;
        this.labels = labels;
    }

    /** Shows the label of the saved player type. */
    public void notifyChanged() {
        // Player type 1 stands in when nothing was saved, the same default the settings screen
        // uses.
        label.setText(labels.getOptionLabel(Hawk.get("play_type", 1)));
    }

    /** Saves the player type ("play_type"); the settings screen passes no render type or codec. */
    public static final class Store {
        public void setItem(Integer playerType, int render, String codec) {
            // Uses the key notifyChanged reads, so a later notifyChanged shows this type's label.
            Hawk.put("play_type", playerType);
        }
    }
}
