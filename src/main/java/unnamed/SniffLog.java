package unnamed;

import android.util.Log;

/**
 * Debug log of the URL sniffer.
 */
public final class SniffLog {
    private SniffLog() {
    }

    public static void debug(String msg) {
        // All messages go to tag "Sniff" at debug level, so logcat can be filtered by that tag.
        Log.d("Sniff", msg);
    }
}
