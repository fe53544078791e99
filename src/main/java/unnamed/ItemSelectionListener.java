package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

/**
 * 下拉列表或搜索框条目选中的监听器
 */
public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Type 0 treats target as a DropDownHost; any other value treats it as a SearchView.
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
                    DropDownHost dropDownHost = ((DropDownHost) target);
                    DropDownList currentDropDown = dropDownHost.dropDownList;
                    // dropDownList may be null; the call is then skipped.
                    if (currentDropDown != null) {
                        currentDropDown.setListSelectionHidden(false);
                    }
                }
                break;
            default:
                // Throws ClassCastException if target is not a SearchView.
                SearchView searchView = (SearchView) target;
                searchView.宝勿完完全免购切购(position);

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
