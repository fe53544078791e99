package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A cascading menu: the menus shown, parent first, and the handler that opens a hovered item's
 * submenu after a short delay.
 */
public final class LiveHolder2 {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    /**
     * Parent first, so the last entry is the deepest submenu shown.
     */
    public final ArrayList<Releaser2> showingMenus = new ArrayList<>();
    // Set while a submenu is closed on hover, so it closes without animation.
    public boolean shouldCloseImmediately;
}
