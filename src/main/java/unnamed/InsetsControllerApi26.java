package unnamed;

import android.view.Window;

/** Insets controller of a window on API 26 to 29. */
public class InsetsControllerApi26 extends InsetsControllerApi23 {

    /**
     * Same state as the API 23 controller; the class marks the API level.
     */
    public InsetsControllerApi26(Window window, PlaybackController2 keyboard) {
        super(window, keyboard);
    }
}
