package com.github.tvbox.osc.startup;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Removes old cache files in the background, by the "cache_time" setting: 0 keeps no cache,
 * -1 keeps it for ever, n > 0 keeps files for n days.
 */
public final class CleanTask implements StartupTask {
    @Override
    public boolean callCreateOnMainThread() {
        // Off the main thread, since it walks the whole cache directory.
        return false;
    }

    @Override
    public void create(Context context) {
        // Defaults to -1, so with no setting nothing is deleted.
        int days = Hawk.get("cache_time", -1);
        if (days < 0) {
            return;
        }
        // With 0 days, oldest is now, so every file goes.
        long oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
        clean(context.getCacheDir(), oldest);
    }

    private static void clean(File dir, long oldest) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clean(file, oldest);
            } else if (file.lastModified() <= oldest) {
                // Directories are emptied but never removed; a failed delete is ignored.
                file.delete();
            }
        }
    }
}
