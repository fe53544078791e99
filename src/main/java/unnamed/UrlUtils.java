package unnamed;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

/** URL helpers of the Cling copies. */
public final class UrlUtils {
    /** An absolute URI stays as it is; a relative one is resolved against the base. */
    public static URL resolve(URL base, URI uri) {
        try {
            return new URL(base, uri.toString());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Address '" + base + "' is not a valid base for: " + uri, e);
        }
    }
}
