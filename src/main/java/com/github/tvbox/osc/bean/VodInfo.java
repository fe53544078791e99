package com.github.tvbox.osc.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A video of a site with its play lists: one list of episodes per play flag (source), the flag
 * and episode playing, and the player config kept for it.
 */
public class VodInfo {
    public String id;
    public String name;
    public String pic;
    public String sourceKey;
    public String playFlag;
    public int playIndex;
    public String playerCfg = "";
    public LinkedHashMap<String, List<VodSeries>> seriesMap = new LinkedHashMap<>();

    /**
     * Reads the play lists: flags joined by "$$$", and for each flag its episodes joined by "#",
     * each "name$url" (a bare URL is named by its number). The first flag plays first.
     */
    public void setPlayList(String flags, String urls) {
        // split takes a regex, so each $ is escaped.
        String[] flagList = flags.split("\\$\\$\\$");
        String[] urlList = urls.split("\\$\\$\\$");
        // Surplus flags with no URL list, or URL lists with no flag, are dropped.
        for (int i = 0; i < flagList.length && i < urlList.length; i++) {
            List<VodSeries> series = new ArrayList<>();
            for (String episode : urlList[i].split("#")) {
                if (episode.isEmpty()) continue;
                int split = episode.indexOf('$');
                // Only the first $ splits, so a URL may hold $. A bare URL is numbered among the
                // kept episodes: "a$u1#u2" gives "a" and "2".
                series.add(split < 0 ? new VodSeries(String.valueOf(series.size() + 1), episode)
                        : new VodSeries(episode.substring(0, split), episode.substring(split + 1)));
            }
            // A flag with no episodes is left out; a repeated flag replaces the earlier list but
            // keeps its first place.
            if (!series.isEmpty()) seriesMap.put(flagList[i], series);
        }
        // Null when no flag had any episode.
        playFlag = seriesMap.isEmpty() ? null : seriesMap.keySet().iterator().next();
    }

    /** One episode: its name and play URL. */
    public static class VodSeries {
        public final String name;
        public final String url;

        public VodSeries(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
