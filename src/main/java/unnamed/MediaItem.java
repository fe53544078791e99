package unnamed;

import android.net.Uri;

/** The RTP timing of one track when RTSP playback starts: its URI, RTP timestamp and sequence number. */
public final class MediaItem {
    public final Uri uri;
    public final long duration;
    public final int offset;

    public MediaItem(Uri uri, long duration, int offset) {
        this.uri = uri;
        this.duration = duration;
        this.offset = offset;
    }
}
