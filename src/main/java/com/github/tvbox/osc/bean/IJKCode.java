package com.github.tvbox.osc.bean;

/**
 * A decoder setting of the IJK player core, known by its name (e.g. "硬解码").
 */
public class IJKCode {
    private String name;

    /**
     * The name is all the setting holds.
     */
    public IJKCode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
