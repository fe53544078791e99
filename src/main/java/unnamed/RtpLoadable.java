package unnamed;

import java.io.IOException;

/**
 * The load of one RTSP track's RTP packets: where it starts (RTP timestamp and sequence number).
 * The RTP transport is not part of this copy, so a load fails.
 */
public final class RtpLoadable implements TaskQueue {
    public final Track source;
    public long start;
    public int offset;
    public long position;
    public boolean canceled;

    public RtpLoadable(Track source) {
        this.source = source;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setOffset(long offset) {
        this.offset = (int) offset;
    }

    /** Seeks to positionUs, the next packet carrying timestamp nextTimestamp. */
    public void updateRange(long positionUs, long nextTimestamp) {
        position = positionUs;
        start = nextTimestamp;
    }

    @Override
    public void load() throws IOException {
        throw new IOException("No RTP transport for " + source.uri);
    }

    @Override
    public void cancel() {
        canceled = true;
    }
}
