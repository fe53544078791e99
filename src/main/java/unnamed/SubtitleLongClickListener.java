package unnamed;

import android.view.View;

/** A long press on the subtitle button: the player cores here load no subtitles, which a toast tells. */
public final class SubtitleLongClickListener implements View.OnLongClickListener {
    public final PlaySettingDialog dialog;

    public SubtitleLongClickListener(PlaySettingDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public boolean onLongClick(View view) {
        ToastUtils.show("暂无字幕");
        // Returning true consumes the press, so no click follows the long press.
        return true;
    }
}
