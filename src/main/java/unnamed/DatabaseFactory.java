/*
 * Kotlin Function0 lambda that builds a new SqliteDatabase on every invoke, using the helper's
 * context, name and callback plus a ConnectionPool(20), then applies the helper's write-ahead
 * logging flag.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred creation of the database helper, configured with the outer
 * instance's context, name, callback and write-ahead logging setting.
 */
public final class DatabaseFactory extends Lambda implements Function0 {
    final DatabaseOpenHelper outer;

    public DatabaseFactory(DatabaseOpenHelper openHelper) {
        super(0);
        outer = openHelper;
    }

    @Override
    public final SqliteDatabase invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String str = outer.name;
        }
        String name = outer.name;
        Context applicationContext = outer.context;
        SqliteDatabase sqliteDatabase = new SqliteDatabase(applicationContext, name, new ConnectionPool(20), outer.callback);
        // The flag is read at invoke time, so each returned database reflects the helper's current
        // setting.
        sqliteDatabase.setWriteAheadLoggingEnabled(outer.writeAheadLogging);
        return sqliteDatabase;
    }
}
