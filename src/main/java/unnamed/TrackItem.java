package unnamed;

/** The loader of one RTSP track in a session: its track source, and whether its load is over. */
public final class TrackItem {
    public final PlayerSession session;
    public final TrackSource owner;
    public final int index;
    public boolean isDone;

    public TrackItem(PlayerSession session, Track track, int index, int bitrate) {
        this.session = session;
        this.owner = new TrackSource(track, new RtpLoadable(track));
        this.index = index;
    }

    /** Stops loading this track. */
    public void cancelLoad() {
        owner.player.cancel();
        isDone = true;
    }

    /** Starts loading this track from the start. */
    public void reset() {
        isDone = false;
        owner.player.setStart(0);
        owner.player.setOffset(0);
    }
}
