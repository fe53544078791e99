package unnamed;

import java.util.ArrayList;

/**
 * Ad hosts of the loaded config, lower case: a sniffed page's request to one gets an empty answer.
 */
public final class UrlBlocklist {
    /**
     * Entries are stored in lower case, so a host must be lowercased before matching.
     */
    public static final ArrayList<String> patterns = new ArrayList<>();

    private UrlBlocklist() {
    }
}
