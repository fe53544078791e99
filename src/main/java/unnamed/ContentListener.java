package unnamed;

import android.view.View;

/**
 * Clicks and focus changes on a list item, by adapter position.
 */
public interface ContentListener {
    /**
     * Positions are adapter positions; view is the view of that item.
     */
    void onFolderClick(int position, View view);

    void onFolderSelect(int position, View view);

    void onItemClick(int position, View view);
}
