/*
 * Posts a relaunch of the app's launch activity, in a fresh task, to the main thread.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.github.tvbox.osc.base.App;

/**
 * Restarts the app's screens after restored settings, so every screen reads them anew.
 */
public final class Refresher {
    private Refresher() {
    }

    public static void show() {
        // Posting lets show be called from any thread; the screen work runs on the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = App.instance.getPackageManager().getLaunchIntentForPackage(App.instance.getPackageName());
            if (intent == null) {
                return;
            }
            // Screens are finished only once a launch intent exists. NEW_TASK is needed because an
            // Application context starts the activity, and CLEAR_TASK leaves it alone in its task.
            ActivityStack.finishAll();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            App.instance.startActivity(intent);
        });
    }
}
