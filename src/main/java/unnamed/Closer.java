package unnamed;

import android.app.Activity;

import com.github.tvbox.osc.R;

/**
 * After a player screen finishes, the screen it returns to shows the loading dialog while it
 * reloads.
 */
public final class Closer {
    private Closer() {
    }

    // The top screen that is not finishing gets the shared loading dialog; none, nothing shown.
    public static void showLoadingDialog() {
        java.util.List<Activity> stack = ActivityStack.getActivities();
        // Walks from the top of the stack down, skipping finishing screens, so the screen below a
        // closing one gets the dialog.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i);
            if (!activity.isFinishing()) {
                Holders.loadingDialog.showLoadingDialog(activity, activity.getString(R.string.loading_reload), null);
                return;
            }
        }
    }
}
