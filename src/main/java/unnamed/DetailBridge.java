package unnamed;

import org.json.JSONException;

/**
 * Choices that act on the player: for the in-player settings dialog the ad handling modes (0-3,
 * kept as "ad" in the player config); for the player page its menu (video track, audio track,
 * float window).
 */
public final class DetailBridge implements OptionValueHandler {
    public final Object owner;

    public DetailBridge(Object owner) {
        this.owner = owner;
    }

    @Override
    public String getOptionLabel(Object option) {
        // The dialog's options are mode numbers shown by their label; the menu's options are shown
        // as they are.
        return owner instanceof PlaySettingDialog ? Checks2.getModeLabel((Integer) option) : String.valueOf(option);
    }

    @Override
    public void applyOption(int index, Object option) {
        if (owner instanceof PlaySettingDialog) {
            PlaySettingDialog dialog = (PlaySettingDialog) owner;
            try {
                // Stored as a plain int in the player config under "ad".
                dialog.controller.getPlayerCfg().put("ad", (int) (Integer) option);
            } catch (JSONException ignored) {
            }
            // Only saved here; the episode that is playing is not restarted.
            dialog.controller.getListener().savePlayerConfig();
            return;
        }
        // Any owner that is not the dialog is taken as the player page.
        PlayerContract player = ((DetailUiHolder) owner).controller.playerManager;
        // Menu order: 0 is video tracks, 1 is audio tracks, and any other index is the float
        // window.
        if (index == 0) {
            player.showVideoTracks();
        } else if (index == 1) {
            player.showAudioTracks();
        } else {
            player.requestFloatWindow();
        }
    }
}
