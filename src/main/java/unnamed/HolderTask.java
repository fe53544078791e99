package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.internal.view.SupportMenu;

/**
 * Runs when an item stayed hovered: closes the submenu shown after the item's menu and opens the
 * item's own submenu.
 */
public final class HolderTask implements Runnable {
    public final CropFragment owner;
    public final Releaser2 next;
    public final MenuItem item;
    public final MenuBuilder menu;

    public HolderTask(CropFragment owner, Releaser2 next, MenuItem item, MenuBuilder menu, int mode) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        LiveHolder2 popup = (LiveHolder2) owner.target;
        if (next != null) {
            // The flag is set only around this close, so only this close is immediate.
            popup.shouldCloseImmediately = true;
            // close(false) closes just that submenu, not the whole menu chain.
            next.entry.close(false);
            popup.shouldCloseImmediately = false;
        }
        // The menu stays open while the submenu opens.
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, SupportMenu.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
