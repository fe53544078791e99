package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The open activities, oldest first. BaseActivity adds each one in onCreate and removes it in
 * onDestroy.
 */
public final class ActivityStack {
    /**
     * Null until the first activity is added; getActivities treats null as empty.
     */
    public static Stack<Activity> activities;
    /** Title of the API (config) in use, shown by the screens that name it. */
    public static String title;

    /** The access token in use; a change reloads the home. */
    public static String token;

    public static void setToken(String newToken) {
        token = newToken;
    }

    public static void setTitle(String newTitle) {
        title = newTitle;
    }

    // A copy, so callers may finish activities while going through it.
    public static List<Activity> getActivities() {
        return activities == null ? new ArrayList<>() : new ArrayList<>(activities);
    }

    /**
     * Goes over a copy, so removals from the stack while finishing don't disturb the loop.
     */
    public static void finishAll() {
        for (Activity activity : getActivities()) {
            activity.finish();
        }
    }
}
