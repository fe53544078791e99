package com.github.tvbox.osc.bean;

/**
 * A site of the loaded config, known by its key.
 */
public class SourceBean {
    private String key = "";
    private String name = "";

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
