package unnamed;

import android.net.Uri;

/** The RTP timing of one track when RTSP playback starts: its URI, RTP timestamp and sequence number. */
public final class MediaItem {
    public final Uri uri;
    /**
     * Both values describe the track at the moment playback starts.
     */
    public final long rtpTimestamp;
    public final int sequenceNumber;

    public MediaItem(Uri uri, long rtpTimestamp, int sequenceNumber) {
        this.uri = uri;
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
    }
}
