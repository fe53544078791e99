package unnamed;

import android.media.MediaCodec;

/**
 * A configured and started decoder, used in synchronous or asynchronous mode.
 */
public final class CodecAdapter {
    public final MediaCodec codec;
    public final boolean asynchronous;

    public CodecAdapter(MediaCodec codec, boolean asynchronous) {
        this.codec = codec;
        this.asynchronous = asynchronous;
    }

    // Makes a decoder for the track's MIME type and starts it.
    static CodecAdapter create(Placeholder3 config, MediaCodec.Callback callback) throws java.io.IOException {
        // Throws IOException when no decoder exists for the MIME type.
        MediaCodec codec = MediaCodec.createDecoderByType(config.format.sampleMimeType);
        try {
            // The callback must be set before configure for asynchronous mode; without one the
            // codec runs synchronously.
            if (callback != null) {
                codec.setCallback(callback);
            }
            codec.configure(config.mediaFormat, config.surface, config.crypto, 0);
            codec.start();
        } catch (RuntimeException e) {
            // A codec that fails to configure or start is released so it does not hold its
            // resources.
            codec.release();
            throw e;
        }
        return new CodecAdapter(codec, callback != null);
    }
}
