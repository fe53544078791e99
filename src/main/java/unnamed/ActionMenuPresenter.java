package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** State of an action bar's menu presenter (appcompat's own is package-private): its menu, callback and opened submenu. */
public class ActionMenuPresenter {
    /**
     * Null until a menu is assigned; the callback likewise.
     */
    public MenuBuilder mMenu;
    public MenuPresenter.Callback mCallback;
    // Item id of the last opened submenu.
    public int mOpenSubMenuId;
}
