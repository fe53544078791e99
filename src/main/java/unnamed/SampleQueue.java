package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.upstream.Allocator;

/** media3's sample queue of one track, with no DRM session manager. */
public class SampleQueue extends androidx.media3.exoplayer.source.SampleQueue implements Pipe {
    public SampleQueue(Allocator allocator, DrmSessionEventListener.EventDispatcher listeners) {
        // With a null DRM session manager, samples are read without DRM sessions.
        super(allocator, null, listeners);
    }
}
