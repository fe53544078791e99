package unnamed;

import androidx.media3.extractor.text.ssa.SsaParser;

import java.util.List;

/** Decoder of SSA/ASS subtitles over media3's SsaParser. */
public final class SsaDecoder extends SubtitleParserDecoder {
    public SsaDecoder(List initializationData) {
        // The track's initialization data goes to the parser unchanged.
        super("SsaDecoder", new SsaParser(initializationData));
    }
}
