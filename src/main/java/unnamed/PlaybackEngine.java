package unnamed;

/** The part of the player that a renderer tells when its capabilities change. */
public interface PlaybackEngine {
}
