package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The first-draw listener of one window (Glide's first frame waiter): view is the window's decor
 * view, state the waiter it reports to.
 */
public final class DrawTarget {
    public View view;
    public State state;

    /** Waits for the app's first drawn frame. */
    public static final class State {
        /** Set once a first frame has been drawn. */
        public volatile boolean done;
        /** Activities whose first frame is still awaited. */
        public final Set<Activity> callbacks = Collections.newSetFromMap(new WeakHashMap<>());
    }
}
