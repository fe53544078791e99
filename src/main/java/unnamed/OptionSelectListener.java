package unnamed;

import org.json.JSONException;

/**
 * Picture choices of the in-player settings: kind 0 the scale ("sc", applied at once), kind 1 the
 * render view ("pr": 0 TextureView, 1 SurfaceView, the episode plays again with it).
 */
public final class OptionSelectListener implements OptionValueHandler {
    public final PlaySettingDialog dialog;
    public final int kind;

    public OptionSelectListener(PlaySettingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public String getOptionLabel(Object option) {
        int value = (Integer) option;
        // Kind 1 values: 0 is TextureView, anything else SurfaceView.
        return kind == 0 ? Checks2.getScaleLabel(value) : value == 0 ? "TextureView" : "SurfaceView";
    }

    @Override
    public void applyOption(int index, Object option) {
        int value = (Integer) option;
        try {
            dialog.controller.getPlayerCfg().put(kind == 0 ? "sc" : "pr", value);
        } catch (JSONException ignored) {
        }
        // Saved before applying, so the choice persists for later playback.
        dialog.controller.getListener().savePlayerConfig();
        if (kind == 0) {
            dialog.controller.player.setScreenScaleType(value);
        } else {
            // A new render view takes effect only on replay, so the episode plays again.
            dialog.controller.getListener().restartPlayback();
        }
    }
}
