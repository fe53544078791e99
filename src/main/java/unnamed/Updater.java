package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Menu items hovered in and out, and a new screen title.
 */
public interface Updater {
    void onItemHoverEnter(MenuBuilder menu, MenuItem item);

    void onItemHoverExit(MenuBuilder menu, MenuItem item);

    /**
     * title is the new screen title.
     */
    void onTitle(String title);
}
