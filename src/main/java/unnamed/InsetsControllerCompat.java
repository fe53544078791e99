package unnamed;

/** An API level's insets controller behind WindowInsetsHelper; below API 30 listeners are never called. */
public class InsetsControllerCompat {

    /**
     * Does nothing, so the listener is neither kept nor ever called.
     */
    public void addOnControllableInsetsChangedListener(OnControllableInsetsChangedListener listener) {
    }

    public void removeOnControllableInsetsChangedListener(OnControllableInsetsChangedListener listener) {
    }
}
