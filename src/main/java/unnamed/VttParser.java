package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;

import java.util.List;
import java.util.regex.Pattern;

/**
 * WebVTT cue settings and cue text, read through media3's public WebvttCueParser.parseCue: its
 * settings and text parsers are package-private, so each piece is parsed as a cue of its own.
 */
public final class VttParser {
    /**
     * Matches a cue's timing line with its settings.
     */
    public static final Pattern cuePattern = WebvttCueParser.CUE_HEADER_PATTERN;

    // Keeps the settings list ("align:start line:0 ..."); StyledTextBuilder.build applies it.
    public static void parseTag(String settings, StyledTextBuilder builder) {
        // Only stored here; nothing is parsed until StyledTextBuilder.build.
        builder.settings = settings;
    }

    // The styled text of cue markup (tags such as <b> and entities such as &amp; resolved).
    public static CharSequence parseSpans(String id, String markup, List styles) {
        // A blank line ends a cue, so markup is read up to its first blank line.
        return parseCue(id, "", markup, styles).cue.text;
    }

    // Parses one cue made of an optional id, a zero timing line with the settings, and the text.
    static WebvttCueInfo parseCue(String id, String settings, String text, List styles) {
        // Id "a", settings "line:0" and text "Hi" give "a\n00:00.000 --> 00:00.000
        // line:0\nHi\n\n". The final blank line ends the cue.
        String block = (id == null ? "" : id + "\n") + "00:00.000 --> 00:00.000 " + settings + "\n"
                + text + "\n\n";
        // The block is encoded as UTF-8 before media3 parses it.
        return WebvttCueParser.parseCue(new ParsableByteArray(Util.getUtf8Bytes(block)), styles);
    }
}
