package unnamed;

import android.widget.TextView;

/** The scale row of the settings screen: its label. */
public final class SettingsHelper {
    /**
     * The scale row's label, which SettingsTarget fills from "play_scale".
     */
    public final TextView scaleText;

    public SettingsHelper(TextView scaleText) {
        this.scaleText = scaleText;
    }
}
