package unnamed;

import android.app.Application;

/**
 * Lifecycle callbacks registered while an activity is recreated (AppCompat's recreation check).
 */
public abstract class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    /** Token of the activity being recreated, set once the recreation has been asked for. */
    public Object recreatingActivity;
}
