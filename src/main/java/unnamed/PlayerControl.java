/*
 * Callbacks the VOD controller makes on its screen: start, stop, retry, error and cleanup, plus
 * mode, volume and index updates. isPlaying is the only query.
 */
package unnamed;

/**
 * Callbacks of the VOD player screen's controller.
 */
public interface PlayerControl {
    boolean isPlaying();

    void onError();

    void onPlaybackStart(boolean enabled);

    void onStopPlayback();

    void onReleasePlayer();

    void onPlaybackRetry();

    void onMode(int flag);

    void onVolume(int stream, float volume);

    void onSetIndex(int timeToFirstStallMs);

    void onPlaybackStop();

    void onPlaybackDone();

    void onCleanup();
}
