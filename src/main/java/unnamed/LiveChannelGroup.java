package unnamed;

import com.github.tvbox.osc.bean.LiveChannelItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A group of live channels, as a live source lists them: a txt list ("Group,#genre#" lines, then
 * "Name,url[#url]" lines) or an m3u list ("#EXTINF:… group-title="Group",Name" and a URL line).
 * A name listed again in its group adds sources to the same channel.
 */
public final class LiveChannelGroup {
    public final String name;
    public final List<LiveChannelItem> channels = new ArrayList<>();
    /**
     * Finds a channel by name within this group, so a repeated name adds URLs. channels keeps
     * first-seen order.
     */
    private final LinkedHashMap<String, LiveChannelItem> byName = new LinkedHashMap<>();

    public LiveChannelGroup(String name) {
        this.name = name;
    }

    private void add(String channel, String urls) {
        LiveChannelItem item = byName.get(channel);
        if (item == null) {
            item = new LiveChannelItem(channel, 0, 0);
            byName.put(channel, item);
            channels.add(item);
        }
        // Several sources on one line are split on '#'. Blanks from "a##b" or a trailing '#' are
        // skipped.
        for (String url : urls.split("#")) {
            if (!url.trim().isEmpty()) {
                item.addUrl(url.trim());
            }
        }
    }

    /** The groups of a list; channels before any group line go to a group with no name. */
    public static List<LiveChannelGroup> parse(String text) {
        // Keyed by group name, so a group listed twice gets one entry, in first-seen order.
        LinkedHashMap<String, LiveChannelGroup> groups = new LinkedHashMap<>();
        String group = "";
        String pending = null;
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXTINF")) {
                int title = line.indexOf("group-title=\"");
                // 13 is the length of group-title=" with its quote. A title without a closing
                // quote throws StringIndexOutOfBoundsException. No title puts the channel in the
                // unnamed group.
                group = title < 0 ? "" : line.substring(title + 13, line.indexOf('"', title + 13));
                // The name is taken after the last comma, so a name that contains a comma keeps
                // only its last part.
                pending = line.substring(line.lastIndexOf(',') + 1).trim();
            } else if (line.isEmpty() || line.startsWith("#")) {
                continue;
            } else if (pending != null) {
                // The first non-comment line after #EXTINF is taken as its URL, even if it
                // contains a comma.
                groups.computeIfAbsent(group, LiveChannelGroup::new).add(pending, line);
                pending = null;
            } else if (line.contains(",")) {
                // Split at the first comma, so the URL part may itself contain commas.
                String first = line.substring(0, line.indexOf(',')).trim();
                String rest = line.substring(line.indexOf(',') + 1).trim();
                if (rest.equals("#genre#")) {
                    // Later channels go to this group until the next group line.
                    group = first;
                } else {
                    groups.computeIfAbsent(group, LiveChannelGroup::new).add(first, rest);
                }
            }
        }
        // A group line followed by no channels makes no group.
        return new ArrayList<>(groups.values());
    }
}
