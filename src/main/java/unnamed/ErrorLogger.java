/*
 * Passes player messages to media3's Log at error, warning or debug level, with the caller's tag;
 * only the error level also carries a Throwable.
 */
package unnamed;

import androidx.media3.common.util.Log;

/**
 * Player logging by level, through media3's Log.
 */
public final class ErrorLogger {
    public static void log(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
