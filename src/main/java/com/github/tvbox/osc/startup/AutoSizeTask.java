/*
 * Registers itself for activity lifecycle callbacks at startup and rescales each activity's
 * display metrics once, before creation on API 29 and up or at creation on older systems, so
 * layouts in dp match one design width. The other callbacks do nothing.
 */
package com.github.tvbox.osc.startup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: each activity's density is set so the screen's short side measures
 * DESIGN_WIDTH dp, whatever the device.
 */
public final class AutoSizeTask implements StartupTask, Application.ActivityLifecycleCallbacks {
    public static final int DESIGN_WIDTH = 360;

    @Override
    public void create(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    // Before the activity's views are made (API 29+); older systems adapt in onActivityCreated.
    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        adapt(activity);
    }

    private static void adapt(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Example: a 1080x1920 screen gives 1080 / 360 = 3.0, so 360 dp span the short side; min
        // makes portrait and landscape agree.
        float density = Math.min(metrics.widthPixels, metrics.heightPixels) / (float) DESIGN_WIDTH;
        // Runs before density changes, since it reads the old density to keep the user's font
        // scale ratio.
        metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // On API 29 and up onActivityPreCreated has already adapted this activity.
        if (Build.VERSION.SDK_INT < 29) {
            adapt(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
