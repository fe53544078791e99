package unnamed;

import android.view.View;
import android.database.Cursor;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

/**
 * 下拉列表或搜索框条目选中的监听器
 */
public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Type 0 treats target as a ListPopupWindow; any other value treats it as a SearchView.
     */
    public final int type;
    public final Object target;

    public ItemSelectionListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

        switch (type) {
            case 0:
                // INVALID_POSITION means no row, so the selection state is left unchanged.
                if (position != AdapterView.INVALID_POSITION) {
                    ListPopupWindow dropDownHost = ((ListPopupWindow) target);
                    ListView currentDropDown = dropDownHost.getListView();
                    // The list may be null; the call is then skipped.
                    if (currentDropDown != null) {
                        // The list's setListSelectionHidden is package-private: setSelection
                        // shows the selection again, at the selected row.
                        dropDownHost.setSelection(position);
                    }
                }
                break;
            default:
                // Throws ClassCastException if target is not a SearchView.
                SearchView searchView = (SearchView) target;
                // SearchView.onItemSelected(int) is package-private: as it does, the suggestion at
                // the position is written into the query.
                CursorAdapter adapter = searchView.getSuggestionsAdapter();
                Cursor cursor = adapter == null ? null : adapter.getCursor();
                if (cursor != null && cursor.moveToPosition(position)) {
                    searchView.setQuery(adapter.convertToString(cursor), false);
                }

        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> v) {

        switch (type) {
            case 0:
                onSelectionCleared(v);
                break;
            default:
                onSelectionChanged(v);
        }
    }

    private final void onSelectionChanged(AdapterView v) {
    }

    private final void onSelectionCleared(AdapterView v) {
    }
}
