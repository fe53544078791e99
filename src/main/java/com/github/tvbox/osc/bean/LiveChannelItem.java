package com.github.tvbox.osc.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A live channel: its name, its source URLs, and which of them plays now (zero-based) out of how
 * many.
 */
public class LiveChannelItem {
    private String channelName;
    private int sourceIndex;
    private int sourceNum;
    public final List<String> urls = new ArrayList<>();

    public LiveChannelItem(String channelName, int sourceIndex, int sourceNum) {
        this.channelName = channelName;
        this.sourceIndex = sourceIndex;
        // sourceNum is the caller's count only until the first addUrl, which replaces it with the
        // list size.
        this.sourceNum = sourceNum;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public int getSourceNum() {
        return sourceNum;
    }

    /** Adds a source URL; the channel then counts one source more. */
    public void addUrl(String url) {
        urls.add(url);
        sourceNum = urls.size();
    }

    public String getUrl() {
        // Throws IndexOutOfBoundsException while sourceIndex is past the URLs added so far.
        return urls.get(sourceIndex);
    }
}
