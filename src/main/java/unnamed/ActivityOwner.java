package unnamed;

import android.app.Activity;

/**
 * Holds the screen a posted task finishes.
 */
public class ActivityOwner {
    /**
     * Final, so the task always finishes the screen it was made for.
     */
    public final Activity activity;

    public ActivityOwner(Activity activity) {
        this.activity = activity;
    }
}
