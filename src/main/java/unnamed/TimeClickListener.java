package unnamed;

import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The opening ("st") and ending ("et") skip times, in seconds: kind 0 sets the opening to the
 * position playing, 1 the ending to what is left of the video, 2 resets both, 3-6 take 5 s off or
 * add 5 s to the opening (3, 4) or the ending (5, 6).
 */
public final class TimeClickListener implements View.OnClickListener {
    public final PlaySettingDialog dialog;
    public final TextView startView;
    public final TextView endView;
    public final JSONObject config;
    public final int kind;

    public TimeClickListener(PlaySettingDialog dialog, TextView startView, TextView endView, JSONObject config, int kind) {
        this.dialog = dialog;
        this.startView = startView;
        this.endView = endView;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // optInt gives 0 for a missing key, so an unset time reads as zero.
        int st = config.optInt("st");
        int et = config.optInt("et");
        // The player reports milliseconds, cut down to whole seconds, e.g. 83500 ms becomes 83.
        long position = dialog.controller.player.getCurrentPosition() / 1000;
        switch (kind) {
            case 0: st = (int) position; break;
            // The ending is the time left: a duration of 1200 s at position 1100 s gives et 100.
            case 1: et = (int) (dialog.controller.player.getDuration() / 1000 - position); break;
            case 2: st = 0; et = 0; break;
            // Lowering stops at 0; raising (4, 6) has no upper bound.
            case 3: st = Math.max(0, st - 5); break;
            case 4: st += 5; break;
            case 5: et = Math.max(0, et - 5); break;
            default: et += 5;
        }
        save(dialog, startView, endView, config, st, et);
    }

    /**
     * Shared with TimeLongClickListener: stores both times, refreshes both views, then persists
     * the player config.
     */
    static void save(PlaySettingDialog dialog, TextView startView, TextView endView, JSONObject config, int st, int et) {
        try {
            config.put("st", st).put("et", et);
        } catch (JSONException ignored) {
        }
        PlaySettingDialog.updateTimeViews(startView, endView, config);
        dialog.controller.getListener().savePlayerConfig();
    }
}
