package unnamed;

/**
 * Play URL helpers.
 */
public final class SubtitleUtil {
    // A local path becomes a file:// URL; other URLs are only trimmed.
    public static String format(String url) {
        String trimmed = url.trim();
        return trimmed.startsWith("/") ? "file://" + trimmed : trimmed;
    }
}
