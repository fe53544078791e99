package unnamed;

/**
 * Browses a drive whose folders are named by their path from the drive's root ("/" at the root).
 */
public class FolderSorterBase extends FolderListSorter {
    // The path of the folder open now.
    @Override
    public String resolveFolderName(DriveTaskHolder drive) {
        if (currentFolder == null) {
            return "/";
        }
        // The parent's path and the name are joined as they are, with no separator added here.
        return currentFolder.getAccessingPathStr() + currentFolder.name;
    }
}
