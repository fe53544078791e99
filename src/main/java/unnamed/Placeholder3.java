package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.media3.common.Format;

/**
 * What a codec adapter is made for: the track format, the codec's media format, and the surface
 * and crypto to configure it with (both may be null).
 */
public final class Placeholder3 {
    public final Format format;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;

    /**
     * Keeps the references as given, so a MediaFormat the caller changes later changes here too.
     */
    public Placeholder3(Format format, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
        this.format = format;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
    }
}
