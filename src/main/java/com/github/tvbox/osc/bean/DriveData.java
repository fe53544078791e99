package com.github.tvbox.osc.bean;

/**
 * A stored drive: its row id, its type (a DriveType ordinal) and its path or address.
 */
public class DriveData {
    public int id;
    /**
     * An index into DriveType.values(), so reordering that enum changes what stored rows mean.
     */
    public int type;
    public String path;
    /** Settings of a WebDAV or Alist drive as JSON (url, username, password); null for local. */
    public String configJson;
}
