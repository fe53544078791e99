package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the thumbnail rows of a media Uri. */
public interface ThumbnailQuery {
    /**
     * Returns the thumbnail rows of uri as a cursor.
     */
    Cursor queryThumbnail(Uri uri);
}
