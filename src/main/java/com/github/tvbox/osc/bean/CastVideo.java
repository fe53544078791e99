/*
 * Holds the playing URL that VodController's cast button hands to CastDialog.
 */
package com.github.tvbox.osc.bean;

/**
 * A video to cast.
 */
public class CastVideo {
    private final String uri;

    public CastVideo(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
