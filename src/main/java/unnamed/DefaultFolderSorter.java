/*
 * A final sorter that adds nothing to the behaviour it inherits from FolderSorterBase.
 */
package unnamed;

public final class DefaultFolderSorter extends FolderSorterBase {}
