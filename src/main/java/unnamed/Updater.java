package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Title changes: menu items hovered in and out, and a new screen title.
 */
public interface Updater {
    void onSetTitle(MenuBuilder currentGroup, MenuItem episode);

    void onCancelTitle(MenuBuilder currentGroup, MenuItem episode);

    void onTitle(String title);
}
