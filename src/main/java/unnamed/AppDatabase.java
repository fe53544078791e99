/*
 * Opens the app database through a helper whose callback creates the storageDrive table, with an
 * autoincrement id, a name, an integer type and config JSON text.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.tvbox.osc.startup.DatabaseTask;

/**
 * The app's database file (DatabaseTask.NAME); it holds the stored drives.
 */
public final class AppDatabase extends DatabaseHandle {
    public AppDatabase(Context context) {
        super(new DatabaseOpenHelper(context, DatabaseTask.NAME, new DatabaseCallback(1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS storageDrive (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `configJson` TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade reruns the create, and IF NOT EXISTS makes that a no-op for an
                // existing table, so its rows and columns stay as they were.
                onCreate(db);
            }
        }, false));
    }
}
