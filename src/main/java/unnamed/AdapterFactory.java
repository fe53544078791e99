package unnamed;

import java.io.IOException;

/** Builds a codec adapter for a codec configuration (media3's MediaCodecAdapter.Factory). */
public interface AdapterFactory {
    /**
     * Failures to build the adapter reach the caller as IOException.
     */
    Adapter createAdapter(CodecConfig config) throws IOException;
}
