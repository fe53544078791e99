package com.github.tvbox.osc.bean;

/**
 * A named source address (an API or a live source).
 */
public class ApiBean {
    private String name;
    private String url;

    /**
     * A default bean holds empty strings rather than null.
     */
    public ApiBean() {
        this("", "");
    }

    public ApiBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
