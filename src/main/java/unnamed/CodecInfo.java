package unnamed;

import androidx.media3.common.Format;

/**
 * A decoder: its name and the MIME type it decodes.
 */
public final class CodecInfo {
    public final String name;
    public final String mimeType;

    public CodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    /**
     * True when the format's MIME type (or its alternative) is this decoder's; strict also needs
     * the format to name its codecs.
     */
    public boolean matches(Format format, boolean strict) {
        String sampleMimeType = format.sampleMimeType;
        // A format without a sample MIME type matches no decoder.
        if (sampleMimeType == null) {
            return false;
        }
        // Either the exact MIME type or the CodecMimeTypes fallback matches; for example, a Dolby
        // Vision "dvhe" stream matches an H.265 decoder.
        if (!mimeType.equals(sampleMimeType) && !mimeType.equals(CodecMimeTypes.name(format))) {
            return false;
        }
        return !strict || format.codecs != null;
    }
}
