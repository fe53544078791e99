/*
 * Each method is either a request from the controls or a query they make. The two getters give the
 * controls the current source key and play URL, and parseAndPlay names the parser to use.
 */
package unnamed;

import com.github.tvbox.osc.bean.ParseBean;

/** What the VOD player's controls ask of the screen that plays: episodes, tracks, dialogs, parsing and config. */
public interface PlayerContract {
    boolean isPlaying();

    void onPlayerReady();

    void reloadEpisode(boolean skipProgress);

    void reportPlayError();

    void selectEpisode(int playIndex);

    void playNext();

    void playPrevious();

    void togglePlayback();

    void toggleFullscreen();

    void restartPlayback();

    void showVideoTracks();

    void showAudioTracks();

    void showSettingsDialog();

    void requestFloatWindow();

    void skipAd();

    void enterFullscreen();

    void parseAndPlay(ParseBean parseBean);

    void savePlayerConfig();

    void resolvePlayUrl(boolean currentEpisode);

    boolean toggleDanmaku();

    void showPlayerSettings();

    String getSourceKey();

    String getPlayUrl();

    void requestNotificationPermission();

    void showFloatControls();

    void showFloatWindow();
}
