/*
 * Routes a click by which dialog built the listener. Each constructor leaves the other dialog
 * null, so onClick's null check on settings picks the branch. With settings set, kind selects a
 * player-settings action. Otherwise kind acts on the API edit dialog's inputs.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

/**
 * The API edit dialog's buttons: 0 clears the name, 1 clears the URL, 2 picks a local file. The
 * in-player settings' buttons: 0 orientation, 1 retry, 2 replay, 3 subtitle, 4 audio track, 5
 * video track, 6 float window, 7 background play; each closes the dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ApiEditDialog dialog;
    public final PlaySettingDialog settings;
    public final int kind;

    public ActionClickListener(ApiEditDialog dialog, int kind) {
        this.dialog = dialog;
        this.settings = null;
        this.kind = kind;
    }

    public ActionClickListener(PlaySettingDialog settings, int kind) {
        this.dialog = null;
        this.settings = settings;
        this.kind = kind;
    }

    private void onSettingsClick() {
        // The player is fetched from the controller before the dialog is dismissed; cases 0 and 3
        // do not use it.
        PlayerContract player = settings.controller.getListener();
        settings.dismiss();
        switch (kind) {
            case 0:
                // A landscape screen asks for sensor portrait; any other orientation, portrait or
                // undefined, asks for sensor landscape.
                boolean landscape = settings.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                settings.activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            // The reloadEpisode flag separates retry (false) from replay (true).
            case 1: player.reloadEpisode(false); break;
            case 2: player.reloadEpisode(true); break;
            case 3: ToastUtils.show("暂无字幕"); break;
            case 4: player.showAudioTracks(); break;
            case 5: player.showVideoTracks(); break;
            case 6: player.requestFloatWindow(); break;
            // Kind 7 and any unmatched kind request the notification permission.
            default: player.requestNotificationPermission();
        }
    }

    @Override
    public void onClick(View view) {
        if (settings != null) {
            onSettingsClick();
            return;
        }
        switch (kind) {
            case 0:
                dialog.nameInput.setText("");
                break;
            case 1:
                dialog.urlInput.setText("");
                break;
            // Kind 2 and any other kind open the file chooser.
            default:
                dialog.chooseFile();
        }
    }
}
