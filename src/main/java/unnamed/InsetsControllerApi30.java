/*
 * Wraps the platform WindowInsetsController so that app listeners receive the WindowInsetsHelper
 * instead of the platform controller. Each app listener gets one platform listener, kept in a map
 * so that removal can find that same object.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

import java.util.HashMap;
import java.util.Map;

/** Insets controller over the platform WindowInsetsController (API 30 and up). */
public final class InsetsControllerApi30 extends InsetsControllerCompat {
    public final WindowInsetsController controller;
    public final WindowInsetsHelper compat;
    public final PlaybackController2 keyboard;
    public Window window;
    private final Map<OnControllableInsetsChangedListener, WindowInsetsController.OnControllableInsetsChangedListener> listeners = new HashMap<>();

    public InsetsControllerApi30(WindowInsetsController controller, WindowInsetsHelper compat, PlaybackController2 keyboard) {
        this.controller = controller;
        this.compat = compat;
        this.keyboard = keyboard;
    }

    @Override
    public void addOnControllableInsetsChangedListener(OnControllableInsetsChangedListener listener) {
        // Without this check, a second add would register a second platform listener and overwrite
        // the map entry, leaving the first one registered with no way to remove it.
        if (listeners.containsKey(listener)) return;
        // The platform reports its own controller; listeners hear the helper instead.
        WindowInsetsController.OnControllableInsetsChangedListener platform =
                (c, typeMask) -> { if (controller == c) listener.onControllableInsetsChanged(compat, typeMask); };
        listeners.put(listener, platform);
        controller.addOnControllableInsetsChangedListener(platform);
    }

    @Override
    public void removeOnControllableInsetsChangedListener(OnControllableInsetsChangedListener listener) {
        // For a listener that was never added, the map returns null, so nothing is passed to the
        // platform.
        WindowInsetsController.OnControllableInsetsChangedListener platform = listeners.remove(listener);
        if (platform != null) controller.removeOnControllableInsetsChangedListener(platform);
    }
}
