package unnamed;

import android.os.HandlerThread;

import androidx.media3.common.util.Util;

/** Makes a codec adapter's threads for a track type: role 0 the callback thread, 1 the queueing thread. */
public final class RequestPool implements ThreadProvider {
    public final int trackType;
    public final int role;

    public RequestPool(int trackType, int role) {
        this.trackType = trackType;
        this.role = role;
    }

    @Override
    public Object get() {
        // Only role 0 names the callback thread; any other role names a queueing thread. The
        // thread is not started here.
        return new HandlerThread((role == 0 ? "ExoPlayer:MediaCodecAsyncAdapter:"
                : "ExoPlayer:MediaCodecQueueingThread:") + Util.getTrackTypeString(trackType));
    }
}
