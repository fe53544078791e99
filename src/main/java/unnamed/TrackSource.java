package unnamed;

import android.net.Uri;

/** An RTSP track with the RTP loadable that loads it. */
public final class TrackSource {
    public final Track track;
    public final RtpLoadable loadable;

    public TrackSource(Track track, RtpLoadable loadable) {
        this.track = track;
        this.loadable = loadable;
    }

    /**
     * Comes from the track; the loadable plays no part.
     */
    public Uri getUri() {
        return track.uri;
    }
}
