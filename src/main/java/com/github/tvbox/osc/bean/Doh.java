package com.github.tvbox.osc.bean;

import java.util.Objects;

/**
 * A DNS-over-HTTPS resolver: a display name and its query URL (empty for the system resolver).
 * Two entries are the same resolver when their URLs match.
 */
public class Doh {
    private String name;
    private String url;

    public Doh name(String name) {
        this.name = name;
        return this;
    }

    public Doh url(String url) {
        this.url = url;
        return this;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Names play no part: entries with the same URL are equal whatever they're called, and a
        // null URL equals only another null URL.
        return o instanceof Doh && Objects.equals(url, ((Doh) o).url);
    }

    @Override
    public int hashCode() {
        // Hashes only the url, to stay consistent with equals.
        return Objects.hashCode(url);
    }
}
