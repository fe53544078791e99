package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

/** Queues input buffers on its own thread, started with the codec and quit on release. */
public class ThreadedAsyncHelper extends AsyncHelper {
    public final HandlerThread thread;

    public ThreadedAsyncHelper(MediaCodec codec, HandlerThread thread) {
        super(codec);
        this.thread = thread;
    }

    @Override
    public void start() {
        // A HandlerThread can be started only once, so start must not run twice.
        thread.start();
    }

    @Override
    public void shutdown() {
        // quit drops any messages still queued on the thread.
        thread.quit();
    }
}
