package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The appcompat delegate of a window: its panels, whether it has an action bar and whether it is
 * destroyed.
 */
public class PlayerController {
    public PanelState[] panels;
    public Window window;
    public boolean hasActionBar;
    public boolean destroyed;
    public Context context;
    // The decor content that the status guard view is added to.
    public ViewGroup parent;
    // The action mode bar.
    public View actionModeView;
    // The status guard view, made on first need.
    public View statusBarView;
    public Rect insetsRect;
    public Rect tempRect;
    // True when the action mode overlays the content, so the top inset is passed on.
    public boolean overlayActionMode;

    /** Tells the window callback that a panel closed, unless it was not open or this is destroyed. */
    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        // When the caller has no menu, the panel's menu is passed on instead.
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        // A closed panel gets no second callback. A null panel skips this check and goes on to the
        // callback step.
        if (panel != null && !panel.isOpen) {
            return;
        }
        Window.Callback cb = window.getCallback();
        // After destroy the window callback is not called, but closePanel still marks the panel
        // closed.
        if (!destroyed && cb != null) {
            cb.onPanelClosed(featureId, menu);
        }
    }

    /** Closes the panel; the closed callback runs only when asked for. */
    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback) {
            // The callback runs first, while isOpen is still true. Clearing the flag first would
            // make callOnPanelClosed return early.
            callOnPanelClosed(panel.featureId, panel, null);
        }
        panel.isOpen = false;
    }
}
