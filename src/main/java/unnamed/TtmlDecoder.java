package unnamed;

import androidx.media3.extractor.text.ttml.TtmlParser;

/** Decoder of TTML subtitles over media3's TtmlParser. */
public final class TtmlDecoder extends SubtitleParserDecoder {
    public TtmlDecoder() {
        // The name passed up identifies this decoder.
        super("TtmlDecoder", new TtmlParser());
    }
}
