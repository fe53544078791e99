package unnamed;

import java.util.WeakHashMap;

/** Per-view state kept without holding the views (ViewCompat's view map). */
public final class ViewCompatCache {
    /**
     * Weak keys: a view's entry goes away once the view is collected.
     */
    public static final WeakHashMap cache = new WeakHashMap();
}
