/*
 * Wraps SQLiteOpenHelper so that creating and migrating the schema go to a DatabaseCallback, whose
 * version field is the schema version. It also sizes the compiled-statement cache from the
 * connection pool before any schema work runs.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database file, creating or upgrading it through the schema callback.
 */
public final class SqliteDatabase extends SQLiteOpenHelper {
    private final ConnectionPool pool;
    private final DatabaseCallback callback;

    public SqliteDatabase(Context context, String name, ConnectionPool pool, DatabaseCallback callback) {
        // The null is the cursor factory, so default cursors are used; opening a file whose stored
        // version is lower than callback.version leads SQLiteOpenHelper to call onUpgrade.
        super(context, name, null, callback.version);
        this.pool = pool;
        this.callback = callback;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // onConfigure runs before onCreate and onUpgrade, so this cache size is already in effect
        // for schema statements.
        db.setMaxSqlCacheSize(pool.size);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
