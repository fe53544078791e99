package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What a load saw: the URL it ended on after redirects, and the response headers.
 */
public final class ParseResult2 {
    public Uri url;
    /**
     * Empty, never null, until the response's headers are set.
     */
    public Map<String, List<String>> headers = Collections.emptyMap();

    public ParseResult2(Uri url) {
        this.url = url;
    }
}
