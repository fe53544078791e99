package unnamed;

/** A player bound to a session, released by that session. */
public interface SessionPlayer {
    /**
     * The session passed in is the one that owns and releases this player.
     */
    void releasePlayer(Object session);
}
