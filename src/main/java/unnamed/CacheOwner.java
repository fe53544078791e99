package unnamed;

/** Keeps the cache expiry: 0 disabled, -1 never expires, n days. */
public interface CacheOwner {
    /**
     * Only 0, -1 or a positive number of days is meaningful.
     */
    void setTime(int days);
}
