package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.Comparator;

/**
 * Orders drive entries by the sorter's sortOrder: folders before files, then 0 name A-Z, 1 name
 * Z-A (case ignored).
 */
public final class FolderComparator implements Comparator<Object> {
    public final FolderListSorter sorter;

    public FolderComparator(FolderListSorter sorter) {
        this.sorter = sorter;
    }

    @Override
    public int compare(Object a, Object b) {
        DriveFolderFile left = (DriveFolderFile) a;
        DriveFolderFile right = (DriveFolderFile) b;
        if (left.isFile != right.isFile) {
            // Folders always come first, in either name order.
            return left.isFile ? 1 : -1;
        }
        // A null name sorts as empty, so it comes before any named entry in A-Z order.
        String leftName = left.name == null ? "" : left.name;
        String rightName = right.name == null ? "" : right.name;
        int byName = leftName.compareToIgnoreCase(rightName);
        // Any sortOrder other than 1 gives A-Z.
        return sorter.sortOrder == 1 ? -byName : byName;
    }
}
