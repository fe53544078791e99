package com.github.tvbox.osc.bean;

/**
 * A live channel: its name, and which of its source URLs plays now (zero-based) out of how many.
 */
public class LiveChannelItem {
    private String channelName;
    private int sourceIndex;
    private int sourceNum;

    public LiveChannelItem(String channelName, int sourceIndex, int sourceNum) {
        this.channelName = channelName;
        this.sourceIndex = sourceIndex;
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
}
