package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Insets handling below API 30 (ViewCompat.Api21Impl). */
public final class LegacyInsetsHelper {
    /** Hands the insets to the view's insets animation callback, if one is set. */
    public static void record(WindowInsets insets, View view) {
        // The tag is null unless a callback was set. A tag of any other type would throw
        // ClassCastException here.
        View.OnApplyWindowInsetsListener callback = (View.OnApplyWindowInsetsListener)
                view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        if (callback != null) {
            callback.onApplyWindowInsets(view, insets);
        }
    }
}
