package unnamed;

import androidx.media3.exoplayer.dash.manifest.RangedUri;

/**
 * A DASH segment base: the initialization URI and the presentation time offset, counted in
 * timebase units per second.
 */
public class TimingInfo {
    public final RangedUri initialization;
    public final long timebase;
    public final long timestamp;

    public TimingInfo(RangedUri initialization, long timebase, long timestamp) {
        this.initialization = initialization;
        this.timebase = timebase;
        this.timestamp = timestamp;
    }

    /** The initialization URI of the given representation. */
    public RangedUri getInitialization(BaseTrack track) {
        return initialization;
    }
}
