package unnamed;

/**
 * A cached answer of a request (OkGo's cache entry); getData() is its data.
 */
public interface DataSource {
    /**
     * Untyped: callers cast the cached data to the type they asked for.
     */
    Object getData();
}
