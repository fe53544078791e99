package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.util.ArrayDeque;

/** A MediaCodec in asynchronous mode whose callbacks arrive on their own thread (media3's async adapter). */
public class Adapter extends MediaCodec.Callback {
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final AsyncHelper helper;
    // Buffer indices the codec has handed out, the output format and the last error.
    public final ArrayDeque<Integer> inputs = new ArrayDeque<>();
    public final ArrayDeque<Integer> outputs = new ArrayDeque<>();
    public MediaFormat outputFormat;
    public MediaCodec.CodecException error;

    public Adapter(MediaCodec codec, HandlerThread thread, AsyncHelper helper) {
        this.codec = codec;
        this.thread = thread;
        this.helper = helper;
    }

    /** Sets the callback on the adapter's thread, configures the codec with the flags and starts it. */
    public static void configure(Adapter adapter, Surface surface, MediaCrypto crypto, MediaFormat format,
            int flags) {
        // The thread must be running before its looper can be handed to the codec.
        adapter.thread.start();
        // In asynchronous mode MediaCodec needs the callback set before configure.
        adapter.codec.setCallback(adapter, new Handler(adapter.thread.getLooper()));
        adapter.codec.configure(format, surface, crypto, flags);
        adapter.helper.start();
        adapter.codec.start();
    }

    /**
     * Stops the helper and the callback thread before releasing the codec.
     */
    public void release() {
        helper.shutdown();
        thread.quit();
        codec.release();
    }

    /**
     * Callbacks arrive on the adapter's thread; the lock guards the queues for readers elsewhere.
     */
    @Override
    public synchronized void onInputBufferAvailable(MediaCodec codec, int index) {
        inputs.add(index);
    }

    @Override
    public synchronized void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        outputs.add(index);
    }

    @Override
    public synchronized void onError(MediaCodec codec, MediaCodec.CodecException e) {
        // Only the latest error is kept.
        error = e;
    }

    @Override
    public synchronized void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        // Replaces the previous format; later output buffers follow it.
        outputFormat = format;
    }
}
