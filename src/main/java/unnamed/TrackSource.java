package unnamed;

import android.net.Uri;

/** An RTSP track with the RTP loadable that loads it. */
public final class TrackSource {
    public final Track track;
    public final RtpLoadable player;

    public TrackSource(Track track, RtpLoadable player) {
        this.track = track;
        this.player = player;
    }

    public Uri getUri() {
        return track.uri;
    }
}
