package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.media3.common.Format;

/** What a codec adapter is built from: codec name, track format, media format, surface and crypto. */
public final class CodecConfig {
    public final Info info;
    public final Format format;
    public final MediaFormat mediaFormat;
    /**
     * A null surface makes a video codec output to buffers rather than to a surface.
     */
    public final Surface surface;
    /**
     * A null crypto configures the codec for unencrypted input.
     */
    public final MediaCrypto crypto;

    public CodecConfig(String codecName, Format format, MediaFormat mediaFormat, Surface surface,
            MediaCrypto crypto) {
        this.info = new Info(codecName);
        this.format = format;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
    }

    /** The chosen codec. */
    public static final class Info {
        public final String codecName;

        public Info(String codecName) {
            this.codecName = codecName;
        }
    }
}
