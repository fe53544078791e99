package unnamed;

import android.net.Uri;

import java.util.Map;

public interface UriLoader {

    /**
     * Configuration methods return a UriLoader so calls can be chained.
     */
    UriLoader withCallback(BoundedBuffer callback);

    UriLoader setCaching(boolean caching);

	ResourceResponse[] load(Uri uri, Map options);
}
