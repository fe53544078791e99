package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/** Sees a permission request's result before its callback (XXPermissions' interceptor). */
public interface Listener2 {
    void applySelection(Activity activity, ArrayList selected, ArrayList failed, boolean hasMore, ResultListener2 listener);

    void applyAndNotify(Activity activity, ArrayList selected, ArrayList failed, boolean hasMore, ResultListener2 listener);
}
