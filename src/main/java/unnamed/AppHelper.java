package unnamed;

import android.net.Uri;
import android.util.Log;

/**
 * Helpers for picked source URLs.
 */
public final class AppHelper {
    public static void log(String message) {
        Log.d("AppHelper", String.valueOf(message));
    }

    // A display name for a source URL: its file name without the extension, else its host, else
    // the URL itself.
    public static String format(String url) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();
        if (name != null && !name.isEmpty()) {
            int dot = name.lastIndexOf('.');
            // dot > 0 keeps ".hidden" whole, while "movie.mp4" gives "movie".
            return dot > 0 ? name.substring(0, dot) : name;
        }
        String host = uri.getHost();
        // A null or empty host falls back to the raw url.
        return host != null && !host.isEmpty() ? host : url;
    }
}
