/*
 * Runs a delayed action chosen by mode. Only mode 1 does anything; every other mode is a no-op.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Delayed task on an activity. Mode 1 takes the first-run watermark off the screen.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int mode;

    public ActivityRunnable(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Nothing is done once the activity is finishing.
        if (mode == 1 && !activity.isFinishing()) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The id is looked up by name in the app's package at run time. When no such id
            // exists, getIdentifier returns 0, no view is found, and nothing is removed.
            View watermark = content.findViewById(activity.getResources().getIdentifier("mWaterView", "id", activity.getPackageName()));
            if (watermark != null) {
                content.removeView(watermark);
            }
        }
    }
}
