/*
 * Receives platform window insets for a view, converts them to WindowInsetsCompat, hands them to a
 * delegate listener and returns the delegate's result. Below API 30 it also records the raw insets
 * and remembers the last value seen.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

public final class WindowInsetsDispatcher implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final OnApplyWindowInsetsListener delegate;
    public WindowInsetsCompat lastInsets;

    public WindowInsetsDispatcher(View view, OnApplyWindowInsetsListener listener) {
        this.view = view;
        this.delegate = listener;
        lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets platformInsets) {
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(platformInsets, v);
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.R) {
            LegacyInsetsHelper.record(platformInsets, view);
            // Below API 30, insets equal to the last ones go straight to the delegate, without
            // updating lastInsets or requesting another insets pass.
            if (insets.equals(lastInsets)) {
                return delegate.onApplyWindowInsets(v, insets).toWindowInsets();
            }
        }
        lastInsets = insets;
        insets = delegate.onApplyWindowInsets(v, insets);
        if (sdkInt >= Build.VERSION_CODES.R) {
            return insets.toWindowInsets();
        }
        WeakHashMap map = ViewCompatCache.cache;
        // Below API 30, insets that changed trigger another requestApplyInsets on the view after
        // the delegate has run.
        ViewCompat.requestApplyInsets(v);
        return insets.toWindowInsets();
    }
}
