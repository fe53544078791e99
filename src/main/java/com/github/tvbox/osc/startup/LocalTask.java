package com.github.tvbox.osc.startup;

import android.content.Context;

import java.io.File;

/**
 * Prepares the local folders the app writes to: files (wallpaper, spiders) and its cache.
 */
public final class LocalTask implements StartupTask {
    @Override
    public void create(Context context) {
        for (File dir : new File[]{context.getFilesDir(), context.getCacheDir()}) {
            // A folder that already exists is left as is. One that cannot be made fails this task
            // with an exception.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("Cannot create " + dir);
            }
        }
    }
}
