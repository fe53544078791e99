package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema of a database: its version, and what creating or upgrading it runs.
 */
public abstract class DatabaseCallback {
    /**
     * Compared with the version stored in the database file to decide between create and upgrade.
     */
    public final int version;

    public DatabaseCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
