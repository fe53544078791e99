package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** One panel of a window (its feature id and menu), as the appcompat delegate tracks it. */
public final class PanelState {
    public int featureId;
    public MenuBuilder menu;
    /**
     * Only an open panel gets an onPanelClosed callback; closePanel clears this flag.
     */
    public boolean isOpen;
}
