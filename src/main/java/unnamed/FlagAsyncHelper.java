package unnamed;

import android.media.MediaCodec;

/** Queues on the caller's thread while the codec decrypts asynchronously (configure flag 4). */
public class FlagAsyncHelper extends AsyncHelper {
    public final int kind;

    /**
     * The codec goes to the base helper; kind is only stored.
     */
    public FlagAsyncHelper(MediaCodec codec, int kind) {
        super(codec);
        this.kind = kind;
    }
}
