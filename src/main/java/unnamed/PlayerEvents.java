package unnamed;

/** Player events: reload the ad slots, release the player. */
public interface PlayerEvents {
    void refreshAd();

    void releasePlayer();
}
