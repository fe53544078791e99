package unnamed;

import android.util.Log;

/**
 * The lowest priority Logger3 writes.
 */
public final class LogSettings {
    /**
     * Logger3 drops messages below this; Log.DEBUG drops only VERBOSE.
     */
    public static int level = Log.DEBUG;

    private LogSettings() {
    }
}
