package unnamed;

import android.util.Log;

/**
 * Debug log of the settings sync (WebDAV backup and restore).
 */
public final class HawkSync {
    private HawkSync() {
    }

    public static void log(String msg) {
        // All sync messages share the tag "HawkSync", so they can be filtered together.
        Log.d("HawkSync", msg);
    }
}
