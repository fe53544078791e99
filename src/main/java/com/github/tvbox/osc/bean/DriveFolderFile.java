package com.github.tvbox.osc.bean;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import unnamed.DriveType;

/**
 * An entry of the drive browser: a drive at the root, else a folder or file on it.
 */
public class DriveFolderFile {
    private final DriveData driveData;

    public DriveFolderFile(DriveData driveData) {
        this.driveData = driveData;
    }

    /** Name of the entry; a drive's root holds its path or address. Null for the "back" entry. */
    public String name;
    /** The folder this entry was listed in; null for a drive. */
    public DriveFolderFile parentFolder;
    public boolean isFile;
    /** Extension of a file, lower case. */
    public String fileType;
    /** Direct link of a file given by the server, if any. */
    public String fileUrl;
    /** API version of an Alist server (2 or 3). */
    public int version;
    public boolean isSelected;

    /**
     * Path of the folder holding this entry, from the drive's root: "/" for an entry in the root,
     * "/a/b/" for one in root/a/b.
     */
    public String getAccessingPathStr() {
        StringBuilder path = new StringBuilder();
        // Stops before the drive itself (the entry with no parent), because its name is an
        // address, not a folder.
        for (DriveFolderFile folder = parentFolder; folder != null && folder.parentFolder != null; folder = folder.parentFolder) {
            path.insert(0, folder.name + "/");
        }
        // For a file in b under a on the drive, the parents are b, a and the drive, which gives
        // "/a/b/".
        return "/" + path;
    }

    /** The drive's settings; empty for a drive without any. */
    public JsonObject getConfig() {
        String json = driveData == null ? null : driveData.configJson;
        // Parsed again on every call; an entry with no drive also gets empty settings.
        return json == null || json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    public DriveData getDriveData() {
        return driveData;
    }

    public DriveType getDriveType() {
        // Throws when type isn't a valid DriveType ordinal.
        return DriveType.values()[driveData.type];
    }
}
