package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.Collections;
import java.util.List;

/**
 * Sorts folder listings with a comparator bound to this instance. Subclasses supply the folder
 * name.
 */
public abstract class FolderListSorter extends AbstractTask2 {
	public abstract String resolveFolderName(DriveTaskHolder drive);

	public final FolderComparator comparator = new FolderComparator(this);

	public DriveFolderFile parentFolder = null;
	public DriveFolderFile currentFolder = null;
	public int sortOrder = 0;

	// A leading entry without a name is kept at the top while the rest is sorted
	public final void sortFolderFiles(List list){
		DriveFolderFile separator = null;
		// Only the first entry is checked; nameless entries further down are sorted with the rest.
		if(list.size() > 0 && ((DriveFolderFile) list.get(0)).name == null) {
			separator = (DriveFolderFile) list.remove(0);
		}
		Collections.sort(list, comparator);
		if(separator != null) {
			list.add(0, separator);
		}
	}
}
