/*
 * Adapts a media3 SubtitleParser to SimpleSubtitleDecoder: each decode call passes the sample
 * bytes to the parser and returns the legacy Subtitle it builds.
 */
package unnamed;

import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

/** Runs a media3 SubtitleParser as a SubtitleDecoder, as media3's default decoder factory does. */
public class SubtitleParserDecoder extends SimpleSubtitleDecoder {
    private final SubtitleParser parser;

    public SubtitleParserDecoder(SubtitleParser parser) {
        // The decoder name is derived from the parser class; for example, SubripParser gives
        // "SubripParserDecoder".
        this(parser.getClass().getSimpleName() + "Decoder", parser);
    }

    protected SubtitleParserDecoder(String name, SubtitleParser parser) {
        super(name);
        this.parser = parser;
    }

    @Override
    protected Subtitle decode(byte[] data, int length, boolean reset) {
        if (reset) {
            // reset is true after the decoder was flushed, so the parser drops any state carried
            // over from earlier samples.
            parser.reset();
        }
        // Only the first length bytes are parsed, because the buffer can be larger than the
        // sample.
        return parser.parseToLegacySubtitle(data, 0, length);
    }
}
