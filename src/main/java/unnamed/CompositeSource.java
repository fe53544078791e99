package unnamed;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.StandaloneMediaClock;

/**
 * Reads the time from rendererClock when one is set, otherwise from the standaloneClock it wraps.
 */
public final class CompositeSource implements MediaClock {
    public MediaClock rendererClock;
    public final StandaloneMediaClock standaloneClock;
    public final BaseSource listener;
    public boolean standaloneClockIsStarted;
    public Renderer rendererClockSource;
    public boolean isUsingStandaloneClock;

    public CompositeSource(final BaseSource listener, final Clock clock) {
        this.listener = listener;
        this.standaloneClock = new StandaloneMediaClock(clock);
        this.isUsingStandaloneClock = true;
    }

    @Override
    public final void setPlaybackParameters(final PlaybackParameters playbackParameters) {
        if (rendererClock != null) {
            rendererClock.setPlaybackParameters(playbackParameters);
            // The standaloneClock gets the rendererClock's parameters after the rendererClock has updated.
            standaloneClock.setPlaybackParameters(rendererClock.getPlaybackParameters());
        } else {
            standaloneClock.setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public final long getPositionUs() {
        // isUsingStandaloneClock starts true; once it is cleared, rendererClock must be non-null here and in
        // hasSkippedSilenceSinceLastCall.
        if (isUsingStandaloneClock) {
            return standaloneClock.getPositionUs();
        } else {
            return rendererClock.getPositionUs();
        }
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return (rendererClock != null) ? rendererClock.getPlaybackParameters() : standaloneClock.getPlaybackParameters();
    }

    @Override
    public final boolean hasSkippedSilenceSinceLastCall() {
        if (isUsingStandaloneClock) {
            return false;
        } else {
            return rendererClock.hasSkippedSilenceSinceLastCall();
        }
    }
}
