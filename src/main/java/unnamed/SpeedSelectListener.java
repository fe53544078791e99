package unnamed;

import org.json.JSONException;

/** Speed choices of the in-player settings: a pick is kept as "sp" and applied to the player. */
public final class SpeedSelectListener implements OptionValueHandler {
    public final PlaySettingDialog dialog;

    public SpeedSelectListener(PlaySettingDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public String getOptionLabel(Object option) {
        return "x" + option;
    }

    @Override
    public void applyOption(int index, Object option) {
        try {
            // The option must be a boxed Double, or the cast throws ClassCastException. A JSON
            // error is ignored and leaves the stored speed.
            dialog.controller.getPlayerCfg().put("sp", (double) (Double) option);
        } catch (JSONException ignored) {
        }
        // The config is saved even when the put above failed.
        dialog.controller.getListener().savePlayerConfig();
        dialog.controller.handler.sendEmptyMessage(1004);
    }
}
