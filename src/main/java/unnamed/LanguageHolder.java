package unnamed;

import android.widget.TextView;

/** The language row of the settings screen; its helper holds the row's label. */
public final class LanguageHolder {
    public final Helper helper;

    public LanguageHolder(TextView languageText) {
        // The helper is built once here and keeps the same label view for the row's whole life.
        helper = new Helper(languageText);
    }

    public static final class Helper {
        public final TextView languageText;

        Helper(TextView languageText) {
            this.languageText = languageText;
        }
    }
}
