package unnamed;

import android.view.Window;

/** Insets controller of a window before API 23, with its soft keyboard controller. */
public class InsetsControllerBase extends InsetsControllerCompat {
    public final Window window;
    public final PlaybackController2 keyboard;

    /**
     * Keeps the window and keyboard controller. Listener calls remain the no-ops of
     * InsetsControllerCompat.
     */
    public InsetsControllerBase(Window window, PlaybackController2 keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }
}
