package unnamed;

import androidx.media3.exoplayer.dash.manifest.RangedUri;

/**
 * A DASH segment base: the initialization URI and the presentation time offset, counted in
 * timescale units per second.
 */
public class TimingInfo {
    public final RangedUri initialization;
    public final long timescale;
    /**
     * Counted in timescale units: an offset of 90000 at timescale 90000 is one second.
     */
    public final long presentationTimeOffset;

    public TimingInfo(RangedUri initialization, long timescale, long presentationTimeOffset) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }

    /** The initialization URI of the given representation. */
    public RangedUri getInitialization(BaseTrack track) {
        // Ignores track, so every representation gets this same initialization URI.
        return initialization;
    }
}
