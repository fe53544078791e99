package unnamed;

import androidx.media3.common.text.Cue;

import java.util.Collections;

/** A WebVTT cue being built: its settings list and text, turned into a media3 cue builder. */
public final class StyledTextBuilder {
    public CharSequence text;
    // The cue settings list, or null for the default layout.
    public String settings;

    public Cue.Builder build() {
        // Null settings parse as an empty list, which gives the default layout; the id is empty
        // and there are no styles.
        Cue.Builder builder = VttParser.parseCue(null, settings == null ? "" : settings, "",
                Collections.emptyList()).cue.buildUpon();
        // The text is set after parsing, so it replaces whatever the parsed cue held.
        return builder.setText(text);
    }
}
