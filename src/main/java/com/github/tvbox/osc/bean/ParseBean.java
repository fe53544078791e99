package com.github.tvbox.osc.bean;

/**
 * A parse service of the config: its name, URL and type.
 */
public class ParseBean {
    private String name = "";
    private String url = "";
    private int type;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
