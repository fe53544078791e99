/*
 * A long press zeroes one skip time and keeps the other as stored. It then saves through
 * TimeClickListener.save, which refreshes both labels and persists the player config.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

/** A long press clears the opening (kind 0) or the ending (kind 1) skip time. */
public final class TimeLongClickListener implements View.OnLongClickListener {
    public final PlaySettingDialog dialog;
    public final TextView startView;
    public final TextView endView;
    public final JSONObject config;
    public final int kind;

    public TimeLongClickListener(PlaySettingDialog dialog, TextView startView, TextView endView, JSONObject config, int kind) {
        this.dialog = dialog;
        this.startView = startView;
        this.endView = endView;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // For kind 0, st becomes 0 and et stays. For kind 1, et becomes 0 and st stays. Any other
        // kind saves both unchanged.
        TimeClickListener.save(dialog, startView, endView, config, kind == 0 ? 0 : config.optInt("st"),
                kind == 1 ? 0 : config.optInt("et"));
        // True consumes the long press, so no click follows it.
        return true;
    }
}
