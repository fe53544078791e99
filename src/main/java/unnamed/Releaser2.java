package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One menu shown by a cascading menu.
 */
public final class Releaser2 {
    public final MenuBuilder entry;

    public Releaser2(MenuBuilder entry) {
        this.entry = entry;
    }
}
