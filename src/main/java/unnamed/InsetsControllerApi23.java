package unnamed;

import android.view.Window;

/** Insets controller of a window on API 23 to 25. */
public class InsetsControllerApi23 extends InsetsControllerBase {

    /**
     * Adds no state; the window and keyboard controller are kept by the base.
     */
    public InsetsControllerApi23(Window window, PlaybackController2 keyboard) {
        super(window, keyboard);
    }
}
