package unnamed;

import android.net.Uri;

/**
 * Where a load reads from.
 */
public final class DataSpecInfo {
    /**
     * Fixed at construction; another location needs a new DataSpecInfo.
     */
    public final Uri uri;

    public DataSpecInfo(Uri uri) {
        this.uri = uri;
    }
}
