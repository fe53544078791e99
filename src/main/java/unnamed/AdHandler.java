package unnamed;

/**
 * Plays the ad clip that a short clip suspected of being an ad is replaced by.
 */
public interface AdHandler {
    /**
     * Whether play() has an ad clip ready now.
     */
    boolean isReady();

    void play();
}
