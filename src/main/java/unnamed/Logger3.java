package unnamed;

import android.util.Log;

/**
 * Log of the UPnP cast side, written to logcat at or above LogSettings.level.
 */
public final class Logger3 {
    public static final Logger3 instance = new Logger3();

    public static void debug(String message) {
        instance.log(Log.DEBUG, message, new Object[0]);
    }

    public static void info(String message) {
        instance.log(Log.INFO, message, new Object[0]);
    }

    /** Writes the message, formatted with args when there are any. */
    public void log(int priority, String message, Object[] args) {
        if (priority >= LogSettings.level) {
            // Without args the message is written as is, so a literal % in it cannot break
            // String.format.
            Log.println(priority, "UpnpCast", args.length == 0 ? message : String.format(message, args));
        }
    }
}
