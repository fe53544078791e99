/*
 * Builds a new popup of text rows under the anchor on each show(). Labels come from string
 * resources and are displayed through bridge.getOptionLabel. A click passes the row's index and
 * resource label to bridge.applyOption. bridge, listener and callback must be set before show() is
 * called and before any click.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.tvbox.osc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The player page's menu, shown over the player: video track, audio track and, when advanced,
 * the float window. A pick goes to the bridge; callback hears the menu close, listener the pick.
 */
public final class PlayerSettingsDialog {
    public final View anchor;
    public boolean advanced;
    public DetailBridge bridge;
    public PopupWindow.OnDismissListener callback;
    public PopupWindow.OnDismissListener listener;

    public PlayerSettingsDialog(View anchor) {
        this.anchor = anchor;
    }

    public void show() {
        LinearLayout menu = new LinearLayout(anchor.getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        List<String> labels = new ArrayList<>();
        labels.add(anchor.getContext().getString(R.string.vod_video));
        labels.add(anchor.getContext().getString(R.string.vod_audio));
        // Indices stay fixed: 0 is video, 1 is audio and 2 is the float window, so the float row
        // exists only when advanced is true.
        if (advanced) {
            labels.add(anchor.getContext().getString(R.string.play_pip));
        }
        for (int i = 0; i < labels.size(); i++) {
            // A copy of i for the lambda, which may run long after the loop has finished.
            int index = i;
            TextView item = new TextView(anchor.getContext());
            item.setText(bridge.getOptionLabel(labels.get(i)));
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(v -> {
                // listener hears the pick first; dismiss() then runs callback, and only after both
                // does the bridge apply the option.
                listener.onDismiss();
                popup.dismiss();
                bridge.applyOption(index, labels.get(index));
            });
            menu.addView(item);
        }
        popup.setOnDismissListener(callback);
        popup.showAsDropDown(anchor);
    }
}
