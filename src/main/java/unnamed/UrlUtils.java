package unnamed;

/** Play URL helpers. */
public final class UrlUtils {
    /** A "proxy://" URL is played through the app's local server; any other stays as it is. */
    public static String resolve(String url) {
        return url.startsWith("proxy://") ? CropFragment.getInstance().buildUrl("proxy?" + url.substring(8)) : url;
    }
}
