// Stand-in for sardine-android's DavResource (com.thegrizzlylabs.sardineandroid), which is not
// served: one answer of a PROPFIND, its decoded path and whether it is a collection.
package com.thegrizzlylabs.sardineandroid;

import java.net.URI;

public class DavResource {
    private final String path;
    private final boolean directory;

    public DavResource(String href, boolean directory) {
        this.path = URI.create(href).getPath();
        this.directory = directory;
    }

    public String getPath() {
        return path;
    }

    // The last segment of the path.
    public String getName() {
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    public boolean isDirectory() {
        return directory;
    }
}
