package unnamed;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.StandaloneMediaClock;

/**
 * Reads through delegate when one is set, otherwise through the wrapper around the DataSpec.
 */
public final class CompositeSource implements MediaClock {
    public MediaClock delegate;
    public final StandaloneMediaClock wrapper;
    public final BaseSource base;
    public boolean enabled;
    public Renderer sink;
    public boolean useBase;

    public CompositeSource(final BaseSource base, final Clock dataSpec) {
        this.base = base;
        this.wrapper = new StandaloneMediaClock(dataSpec);
        this.useBase = true;
    }

    @Override
    public final void setPlaybackParameters(final PlaybackParameters buffer) {
        if (delegate != null) {
            delegate.setPlaybackParameters(buffer);
            // The wrapper gets the delegate's buffer after the delegate has updated.
            wrapper.setPlaybackParameters(delegate.getPlaybackParameters());
        } else {
            wrapper.setPlaybackParameters(buffer);
        }
    }

    @Override
    public final long getPositionUs() {
        // useBase starts true; once it is cleared, delegate must be non-null here and in
        // isBuffered.
        if (useBase) {
            return wrapper.getPositionUs();
        } else {
            return delegate.getPositionUs();
        }
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return (delegate != null) ? delegate.getPlaybackParameters() : wrapper.getPlaybackParameters();
    }

    @Override
    public final boolean hasSkippedSilenceSinceLastCall() {
        if (useBase) {
            return false;
        } else {
            return delegate.hasSkippedSilenceSinceLastCall();
        }
    }
}
