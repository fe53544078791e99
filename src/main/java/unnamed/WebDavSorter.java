package unnamed;

/**
 * Browses a WebDAV drive; its config holds the server url.
 */
public final class WebDavSorter extends FolderListSorter {
    // The url of the folder open now.
    @Override
    public String resolveFolderName(DriveTaskHolder drive) {
        String url = parentFolder.getConfig().get("url").getAsString();
        // With no folder open, the drive root is the bare url.
        if (currentFolder == null) {
            return url;
        }
        // No separator is added, so the path string must supply its own slashes.
        return url + currentFolder.getAccessingPathStr() + currentFolder.name;
    }
}
