package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The URL each screen plays now, by kind (0 is the VOD player).
 */
public final class ActivityStack2 {
    public static final ConcurrentHashMap<Integer, String> urls = new ConcurrentHashMap<>();

    /**
     * Overwrites the kind's earlier URL; ConcurrentHashMap rejects a null url.
     */
    public static void onUrl(int kind, String url) {
        urls.put(kind, url);
    }
}
