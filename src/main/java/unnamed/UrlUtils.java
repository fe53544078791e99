package unnamed;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

/** URL helpers: play URLs, and addresses resolved against a base URL. */
public final class UrlUtils {
    /** A "proxy://" URL is played through the app's local server; any other stays as it is. */
    public static String resolve(String url) {
        return url.startsWith("proxy://") ? CropFragment.getInstance().buildUrl("proxy?" + url.substring(8)) : url;
    }

    /** An absolute URI stays as it is; a relative one is resolved against the base. */
    public static URL resolve(URL base, URI uri) {
        try {
            // A relative URI resolves against base; an absolute one replaces it.
            return new URL(base, uri.toString());
        } catch (MalformedURLException e) {
            // Wrapped unchecked so callers need no throws clause.
            throw new IllegalArgumentException("Address '" + base + "' is not a valid base for: " + uri, e);
        }
    }
}
