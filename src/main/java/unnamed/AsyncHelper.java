package unnamed;

import android.media.MediaCodec;

/** Queues input buffers to a codec (media3's buffer enqueuer); this one queues on the caller's thread. */
public class AsyncHelper {
    /**
     * Held only; this class neither starts nor releases the codec.
     */
    public final MediaCodec codec;

    public AsyncHelper(MediaCodec codec) {
        this.codec = codec;
    }

    /** Nothing to start or stop when buffers are queued on the caller's thread. */
    public void start() {
    }

    public void shutdown() {
    }
}
