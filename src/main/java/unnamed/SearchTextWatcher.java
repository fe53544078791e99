package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the adapter's sources by name as the search text changes and shows the clear button only
 * while the query is non-empty.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SubtitleSelectorDialog adapter;
    public final ItemHolder sourceHelper;
    public final ImageView clearButton;

    public SearchTextWatcher(SubtitleSelectorDialog function2, ImageView imageView, ItemHolder manager) {
        this.adapter = function2;
        this.clearButton = imageView;
        this.sourceHelper = manager;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String query = editable.toString().trim();
        // An all-blank query counts as empty: it hides the clear button and restores the full list
        // with its original selection.
        if (query.isEmpty()) {
            this.clearButton.setVisibility(8);
            this.adapter.refresh(this.adapter.selectedIndex, this.adapter.items);
            return;
        }
        this.clearButton.setVisibility(0);
        List arrayList = new ArrayList();
        int index = -1;
        // Match against the plain name and both converted forms of it.
        for (int i = 0; i < this.adapter.items.size(); i++) {
            Object item = this.adapter.items.get(i);
            String name = ((SourceBean) item).getName().trim();
            // Lowercasing both sides makes matching case-insensitive for the plain and both
            // converted names.
            if (name.toLowerCase().contains(query.toLowerCase())
                    || ViewFinder.Companion.convert(name, false).toLowerCase().contains(query.toLowerCase())
                    || ViewFinder.Companion.convert(name, true).toLowerCase().contains(query.toLowerCase())) {
                arrayList.add(item);
                Object selected = this.adapter.items.get(this.adapter.selectedIndex);
                // The index stays -1 unless a kept item's name equals the currently selected
                // item's name; it points into the filtered list that is shown.
                if (TextUtils.equals(name, ((SourceBean) selected).getName().trim())) {
                    index = arrayList.size() - 1;
                }
            }
        }
        this.adapter.refresh(index, arrayList);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
