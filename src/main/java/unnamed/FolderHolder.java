package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Options of an HTTP data source: the request headers sent with every request.
 */
public final class FolderHolder {
    /**
     * Starts empty; every entry added here is sent with each request.
     */
    public final Map<String, String> headers = new HashMap<>();
}
