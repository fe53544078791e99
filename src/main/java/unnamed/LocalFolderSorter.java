package unnamed;

/**
 * Browses a folder of the device; the drive's name is its root path.
 */
public final class LocalFolderSorter extends FolderListSorter {
    // The full path of the folder open now.
    @Override
    public String resolveFolderName(DriveTaskHolder drive) {
        // At the drive root no folder is open, so the root path alone is the name.
        if (currentFolder == null) {
            return parentFolder.name;
        }
        return parentFolder.name + currentFolder.getAccessingPathStr() + currentFolder.name;
    }
}
