package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;

/**
 * MIME types a format can also be decoded as.
 */
public final class CodecMimeTypes {
    private CodecMimeTypes() {
    }

    /**
     * The other decoder MIME type for a format: Dolby Vision falls back to its H.265 or H.264
     * base layer, E-AC3 JOC to E-AC3; null when there is none.
     */
    public static String name(Format format) {
        String mime = format.sampleMimeType;
        if (MimeTypes.AUDIO_E_AC3_JOC.equals(mime)) {
            return MimeTypes.AUDIO_E_AC3;
        }
        // Without codecs the base layer cannot be told, so no fallback is given.
        if (MimeTypes.VIDEO_DOLBY_VISION.equals(mime) && format.codecs != null) {
            String codecs = format.codecs;
            // These prefixes name profiles with an HEVC base layer, and the next ones an AVC base
            // layer; "dvhe.08.06" gives H.265. Other prefixes get null.
            if (codecs.startsWith("dvhe") || codecs.startsWith("dvh1")) {
                return MimeTypes.VIDEO_H265;
            }
            if (codecs.startsWith("dvav") || codecs.startsWith("dva1")) {
                return MimeTypes.VIDEO_H264;
            }
        }
        return null;
    }
}
