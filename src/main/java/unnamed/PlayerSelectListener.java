package unnamed;

import org.json.JSONException;

import java.util.List;

/** Player choices (1 IJK, 2 Exo): a pick is kept as "pl", the decoders listed anew and the episode played with it. */
public final class PlayerSelectListener implements OptionValueHandler {
    public final PlaySettingDialog dialog;
    public final List types;

    public PlayerSelectListener(int kind, PlaySettingDialog dialog, List types) {
        this.dialog = dialog;
        this.types = types;
    }

    @Override
    public String getOptionLabel(Object option) {
        // Any option other than 1 is labeled Exo.
        return (Integer) option == 1 ? "IJK" : "Exo";
    }

    @Override
    public void applyOption(int index, Object option) {
        try {
            // put(String, int) only fails on a null key, so the error is dropped and the steps
            // below still run.
            dialog.controller.getPlayerCfg().put("pl", (int) (Integer) option);
        } catch (JSONException ignored) {
        }
        // Order: store the choice, save the config, rebuild the decoder list, then restart with
        // the new player.
        dialog.controller.getListener().savePlayerConfig();
        dialog.loadDecodeOptions();
        dialog.controller.getListener().restartPlayback();
    }
}
