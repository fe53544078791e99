package unnamed;

/**
 * A player with its session: ads are loaded into it by slot range, and on release the session is
 * announced and the player dropped (pending until a new one is made).
 */
public abstract class AdPlayerSession {
    public Object playerSession;
    public SessionPlayer player;
    public boolean pending;

    /** Loads count ad slots starting at the first. */
    public abstract void loadAd(int first, int count);
}
