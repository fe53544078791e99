package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * A database opened by its helper, with the transaction calls the DAOs make.
 */
public abstract class DatabaseHandle {
    protected final DatabaseOpenHelper openHelper;

    protected DatabaseHandle(DatabaseOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteDatabase getDatabase() {
        // Each call goes through the helper, which opens the database on first use.
        return openHelper.getWritableDatabase();
    }

    // Writes must not run on a database that was closed.
    public void assertNotSuspendingTransaction() {
        // Throws here rather than letting a write fail later on a closed connection.
        if (!getDatabase().isOpen()) {
            throw new IllegalStateException("Cannot access database on a closed connection.");
        }
    }

    /**
     * Pair with endTransaction in a finally block; setTransactionSuccessful must come before it,
     * or the work is rolled back.
     */
    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    public SQLiteStatement compileStatement(String sql) {
        return getDatabase().compileStatement(sql);
    }
}
