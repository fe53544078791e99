package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A statement of a DAO, compiled once and shared: acquire it, bind and run it, release it. While
 * it is in use, acquire compiles a fresh one.
 */
public abstract class SqlStatement {
    public final DatabaseHandle database;
    private SQLiteStatement shared;
    private boolean inUse;

    public SqlStatement(DatabaseHandle database) {
        this.database = database;
    }

    public abstract String getSql();

    public synchronized SQLiteStatement acquire() {
        database.assertNotSuspendingTransaction();
        // A caller that comes while the shared statement is out gets its own. Release closes it
        // because it is not the shared one.
        if (inUse) {
            return database.compileStatement(getSql());
        }
        if (shared == null) {
            shared = database.compileStatement(getSql());
        }
        inUse = true;
        return shared;
    }

    public synchronized void release(SQLiteStatement statement) {
        if (statement == shared) {
            // Clearing bindings keeps one caller's values from reaching the next run of the shared
            // statement.
            statement.clearBindings();
            inUse = false;
        } else {
            statement.close();
        }
    }
}
