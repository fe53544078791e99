package unnamed;

import androidx.media3.extractor.text.tx3g.Tx3gParser;

import java.util.List;

/** Decoder of 3GPP timed text (tx3g) subtitles over media3's Tx3gParser. */
public final class Tx3gDecoder extends SubtitleParserDecoder {
    public Tx3gDecoder(List initializationData) {
        // The format's initialization data sets the parser's default style.
        super("Tx3gDecoder", new Tx3gParser(initializationData));
    }
}
