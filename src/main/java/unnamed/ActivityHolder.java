package unnamed;

import android.app.Activity;

/** Holds the activity a callback acts on. */
public final class ActivityHolder {
    /**
     * Final, so the callback always acts on the activity it was made with.
     */
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
