package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleDecoder;

/** Makes subtitle decoders for the formats it supports (media3's SubtitleDecoderFactory). */
public interface Converter {
    /**
     * True when this factory can make a decoder for the format.
     */
    boolean isSubtitleFormat(Format format);

    /**
     * Called only for formats that isSubtitleFormat accepts.
     */
    SubtitleDecoder createSubtitleDecoder(Format format);

    /** The Format.CUE_REPLACEMENT_BEHAVIOR_* of the format's cues. */
    int getFormatSupport(Format format);
}
