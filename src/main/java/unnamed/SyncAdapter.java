package unnamed;

import java.io.IOException;

/**
 * Makes decoders used in synchronous mode.
 */
public final class SyncAdapter {
    public SyncAdapter(int mode) {
    }

    public CodecAdapter createRenderer(Placeholder3 config) throws IOException {
        // The second argument is always null.
        return CodecAdapter.create(config, null);
    }
}
