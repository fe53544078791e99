package unnamed;

import android.widget.PopupWindow;

/** The player page's menu closed: the controls hide too. */
public final class PlayerListener implements PopupWindow.OnDismissListener {
    public final DetailUiHolder owner;

    public PlayerListener(DetailUiHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // Hides the controls whenever the popup closes, whether by a pick or by any other
        // dismissal.
        owner.controller.hideController();
    }
}
