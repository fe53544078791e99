package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Rules of the loaded config, by the host of the page sniffed ("*" for any page): requests to
 * leave alone (filterHosts) and requests that are the video (videoHosts). Each rule is a regex
 * found in the request URL.
 */
public final class HostFilter {
    /**
     * Keyed by page host or "*". Each list holds regexes that are searched for anywhere in a
     * request URL.
     */
    public static final HashMap<String, ArrayList<String>> filterHosts = new HashMap<>();
    public static final HashMap<String, ArrayList<String>> videoHosts = new HashMap<>();

    private HostFilter() {
    }

    public static boolean isFiltered(String host, String url) {
        return matches(filterHosts.get(host), url);
    }

    public static boolean isVideo(String host, String url) {
        return matches(videoHosts.get(host), url);
    }

    /**
     * Only the key passed in is looked up, so rules under "*" count only when "*" itself is
     * passed. A null list matches nothing. Each rule is compiled per call, so a bad regex throws
     * PatternSyntaxException here.
     */
    private static boolean matches(ArrayList<String> rules, String url) {
        if (rules != null) {
            for (String rule : rules) {
                if (Pattern.compile(rule).matcher(url).find()) {
                    return true;
                }
            }
        }
        return false;
    }
}
