package unnamed;

import androidx.media3.extractor.text.dvb.DvbParser;

import java.util.List;

/** Decoder of DVB (application/dvbsubs) subtitles over media3's DvbParser. */
public final class DvbDecoder extends SubtitleParserDecoder {
    public DvbDecoder(List initializationData) {
        // initializationData is handed unchanged to DvbParser; the name labels the decoder.
        super("DvbDecoder", new DvbParser(initializationData));
    }
}
