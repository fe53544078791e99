package unnamed;

import android.net.Uri;

/**
 * Tells a media URL by the extension of its path.
 */
public final class MediaChecker {
    private MediaChecker() {
    }

    public static boolean isMedia(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // The dot must follow the last slash, so "/a.b/c" has no extension.
        return dot > path.lastIndexOf('/') && FileTypes.isSupported(path.substring(dot + 1));
    }
}
