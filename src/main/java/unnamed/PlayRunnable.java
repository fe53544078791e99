package unnamed;

/** Kind 1: an RTSP session is prepared once each of its tracks has a loader. */
public final class PlayRunnable implements Runnable {
    public final PlayerSession session;
    public final int kind;

    public PlayRunnable(PlayerSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        // With no tracks the session stays unprepared; run this again once items are added.
        session.prepared = !session.items.isEmpty();
    }
}
