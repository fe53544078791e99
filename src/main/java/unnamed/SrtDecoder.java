package unnamed;

import androidx.media3.extractor.text.subrip.SubripParser;

/** Decoder of SubRip (.srt) subtitles over media3's SubripParser. */
public final class SrtDecoder extends SubtitleParserDecoder {
    public SrtDecoder() {
        // A fixed name instead of the superclass default, which would derive one from the parser
        // class.
        super("SrtDecoder", new SubripParser());
    }
}
