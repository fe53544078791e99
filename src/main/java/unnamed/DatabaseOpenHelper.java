package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Settings of a database's open helper: its file name, context, schema callback and write-ahead
 * logging. The helper itself is made on first use (DatabaseFactory).
 */
public final class DatabaseOpenHelper {
    public final Context context;
    public final String name;
    public final DatabaseCallback callback;
    public final boolean writeAheadLogging;
    /**
     * LazyKt.lazy is synchronized by default, so only one helper is made, and only on the first
     * getWritableDatabase call.
     */
    private final Lazy<SqliteDatabase> delegate = LazyKt.lazy(new DatabaseFactory(this));

    public DatabaseOpenHelper(Context context, String name, DatabaseCallback callback, boolean writeAheadLogging) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.writeAheadLogging = writeAheadLogging;
    }

    public SQLiteDatabase getWritableDatabase() {
        return delegate.getValue().getWritableDatabase();
    }
}
