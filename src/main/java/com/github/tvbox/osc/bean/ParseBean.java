package com.github.tvbox.osc.bean;

/**
 * A parser of the loaded config: its name, its type and URL, and the script run on its page once
 * loaded.
 */
public class ParseBean {
    /**
     * Empty-string defaults keep the getters from returning null for a field never set; type
     * defaults to 0.
     */
    private String name = "";
    private String url = "";
    private int type;
    private String js = "";

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getJs() {
        return js;
    }
}
