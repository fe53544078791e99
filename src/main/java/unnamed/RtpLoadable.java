package unnamed;

import java.io.IOException;

/**
 * The load of one RTSP track's RTP packets: where it starts (RTP timestamp and sequence number).
 * The app has no RTP transport, so a load fails.
 */
public final class RtpLoadable implements TaskQueue {
    public final Track track;
    public long timestamp;
    public int sequenceNumber;
    public long position;
    public boolean canceled;

    public RtpLoadable(Track track) {
        this.track = track;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSequenceNumber(long sequenceNumber) {
        // Narrowed to int. RTP sequence numbers are 16-bit, so no valid value is lost.
        this.sequenceNumber = (int) sequenceNumber;
    }

    /** Seeks to positionUs, the next packet carrying timestamp nextTimestamp. */
    public void seekToUs(long positionUs, long nextTimestamp) {
        position = positionUs;
        timestamp = nextTimestamp;
    }

    @Override
    public void load() throws IOException {
        // Always throws, so the loader sees an error at once.
        throw new IOException("No RTP transport for " + track.uri);
    }

    @Override
    public void cancel() {
        canceled = true;
    }
}
