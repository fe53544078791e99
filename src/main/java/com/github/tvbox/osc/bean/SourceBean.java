package com.github.tvbox.osc.bean;

/**
 * A site of the loaded config, known by its key.
 */
public class SourceBean {
    /**
     * Empty-string defaults keep the getters from returning null for a field never set.
     */
    private String key = "";
    private String name = "";
    // 0 XML and 1 JSON list APIs, 3 a spider class.
    private int type;
    private String api = "";
    /** Script that clicks the play control of the site's pages; empty when none is needed. */
    private String clickSelector = "";
    // Config flags: 0 turns searching (or changing to this site) off; absent means on.
    private int searchable = 1;
    private int changeable = 1;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getApi() {
        return api;
    }

    public String getClickSelector() {
        return clickSelector;
    }

    public boolean isSearchable() {
        // Any non-zero value turns the feature on, not just 1.
        return searchable != 0;
    }

    public boolean isChangeable() {
        return changeable != 0;
    }
}
