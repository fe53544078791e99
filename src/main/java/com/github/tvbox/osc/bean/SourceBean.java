package com.github.tvbox.osc.bean;

/**
 * A site of the loaded config, known by its key.
 */
public class SourceBean {
    private String key = "";
    private String name = "";
    /** Kind of site; 3 is a spider loaded from a jar. */
    private int type;
    /** Script that clicks the play control of the site's pages; empty when none is needed. */
    private String clickSelector = "";

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getClickSelector() {
        return clickSelector;
    }
}
