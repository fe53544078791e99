package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Source of cursors for a Uri, with projection and selection arguments; close ends its use.
 */
public interface CursorSource {

    /**
     * 查询方法
     * @param uri 查询的uri
     * @return 返回一个 Cursor对象
     */
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
    void close();
}
