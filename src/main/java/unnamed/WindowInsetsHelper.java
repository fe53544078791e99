/*
 * Chooses an insets controller implementation that matches the running API level and forwards
 * listener registration to it. Both constructors build a PlaybackController2 and pass it to the
 * chosen implementation.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;

public final class WindowInsetsHelper {

    public final InsetsControllerCompat insetsController;

    public WindowInsetsHelper(Window window, View decorView) {
        final PlaybackController2 pc = new PlaybackController2(decorView);
        // API 30 and above wrap the platform WindowInsetsController; lower levels get the 26, 23
        // or base implementation, each built from the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final InsetsControllerApi30 imp =
                    new InsetsControllerApi30(window.getInsetsController(), this, pc);
            // The API 30 wrapper also keeps the window reference.
            imp.window = window;
            insetsController = imp;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            insetsController = new InsetsControllerApi26(window, pc);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            insetsController = new InsetsControllerApi23(window, pc);
        } else {
            insetsController = new InsetsControllerBase(window, pc);
        }
    }

    public void addOnControllableInsetsChangedListener(@NonNull OnControllableInsetsChangedListener listener) {
        insetsController.addOnControllableInsetsChangedListener(listener);
    }

    public void removeOnControllableInsetsChangedListener(@NonNull OnControllableInsetsChangedListener listener) {
        insetsController.removeOnControllableInsetsChangedListener(listener);
    }

    /**
     * Wraps an existing platform controller directly, with no API level check.
     */
    public WindowInsetsHelper(WindowInsetsController controller) {
        insetsController = new InsetsControllerApi30(controller, this, new PlaybackController2(controller));
    }
}
