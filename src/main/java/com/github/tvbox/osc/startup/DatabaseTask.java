package com.github.tvbox.osc.startup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the app database once so it exists before any screen reads it.
 */
public final class DatabaseTask implements StartupTask {
    public static final String NAME = "app.db";

    @Override
    public void create(Context context) {
        // Only the side effect is wanted: the file is made if absent. The handle is closed at once
        // because no task keeps it open.
        SQLiteDatabase db = context.openOrCreateDatabase(NAME, Context.MODE_PRIVATE, null);
        db.close();
    }
}
