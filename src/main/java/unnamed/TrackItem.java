package unnamed;

/** The loader of one RTSP track in a session: its track source, and whether its load is over. */
public final class TrackItem {
    public final PlayerSession session;
    public final TrackSource source;
    public final int index;
    public boolean isDone;

    public TrackItem(PlayerSession session, Track track, int index, int bitrate) {
        this.session = session;
        this.source = new TrackSource(track, new RtpLoadable(track));
        this.index = index;
    }

    /** Stops loading this track. */
    public void cancelLoad() {
        // The track is marked done after its load is cancelled, so a cancelled track counts as
        // finished.
        source.loadable.cancel();
        isDone = true;
    }

    /** Starts loading this track from the start. */
    public void reset() {
        // Clears done first, then rewinds the timestamp and sequence number to 0 so loading starts
        // from scratch.
        isDone = false;
        source.loadable.setTimestamp(0);
        source.loadable.setSequenceNumber(0);
    }
}
