package unnamed;

import android.widget.TextView;

/** The theme row of the settings page; its label names the chosen theme. */
public final class ThemeSettings {
    /**
     * The row whose label shows the chosen theme's name.
     */
    public Row themeView;

    public static final class Row {
        public TextView label;
    }
}
