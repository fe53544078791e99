package unnamed;

import android.net.Uri;

/** A track an RTSP session describes, known by its URI. */
public final class Track {
    /**
     * The track's URI from the session description; it identifies the track.
     */
    public final Uri uri;

    public Track(Uri uri) {
        this.uri = uri;
    }
}
