package unnamed;

import org.json.JSONException;

import java.util.List;

/** Decoder choices of the player in use: kept as "ijk" (player 1) or "exo" (player 2); the episode plays again with it. */
public final class DecodeSelectListener implements OptionValueHandler {
    public final PlaySettingDialog dialog;
    public final int playerType;
    public final List names;

    /**
     * kind is not stored.
     */
    public DecodeSelectListener(PlaySettingDialog dialog, int playerType, List names, int kind) {
        this.dialog = dialog;
        this.playerType = playerType;
        this.names = names;
    }

    @Override
    public String getOptionLabel(Object option) {
        return (String) option;
    }

    @Override
    public void applyOption(int index, Object option) {
        try {
            // Player 1 uses the "ijk" key, and every other player type uses "exo".
            dialog.controller.getPlayerCfg().put(playerType == 1 ? "ijk" : "exo", option);
        } catch (JSONException ignored) {
        }
        // Saved before the restart so the new playback reads the chosen decoder.
        dialog.controller.getListener().savePlayerConfig();
        dialog.controller.getListener().restartPlayback();
    }
}
