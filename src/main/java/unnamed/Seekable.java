package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.upstream.Allocator;

/** Makes the sample queues of a media period's tracks. */
public interface Seekable {
    /**
     * Sample memory comes from the given allocator, and DRM session events go to listenerSet.
     */
    Pipe createSampleQueue(Allocator allocator, DrmSessionEventListener.EventDispatcher listenerSet);

    /** A queue for a track whose samples are dropped unread. */
    Pipe createEmptyTrack();
}
