package com.github.tvbox.osc.bean;

/**
 * A parser of the loaded config: its name, and the script run on its page once loaded.
 */
public class ParseBean {
    private String name = "";
    private String js = "";

    public String getName() {
        return name;
    }

    public String getJs() {
        return js;
    }
}
