package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the dialog's sources by name as the search text changes and shows the clear button only
 * while the query is non-empty.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SubtitleSelectorDialog dialog;
    public final ItemHolder sourceHelper;
    public final ImageView clearButton;

    public SearchTextWatcher(SubtitleSelectorDialog dialog, ImageView clearButton, ItemHolder sourceHelper) {
        this.dialog = dialog;
        this.clearButton = clearButton;
        this.sourceHelper = sourceHelper;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String query = editable.toString().trim();
        // An all-blank query counts as empty: it hides the clear button and restores the full list
        // with its original selection.
        if (query.isEmpty()) {
            this.clearButton.setVisibility(View.GONE);
            this.dialog.refresh(this.dialog.selectedIndex, this.dialog.items);
            return;
        }
        this.clearButton.setVisibility(View.VISIBLE);
        List matches = new ArrayList();
        int index = -1;
        // Match against the plain name and both converted forms of it.
        for (int i = 0; i < this.dialog.items.size(); i++) {
            Object item = this.dialog.items.get(i);
            String name = ((SourceBean) item).getName().trim();
            // Lowercasing both sides makes matching case-insensitive for the plain and both
            // converted names.
            if (name.toLowerCase().contains(query.toLowerCase())
                    || ViewFinder.Companion.convert(name, false).toLowerCase().contains(query.toLowerCase())
                    || ViewFinder.Companion.convert(name, true).toLowerCase().contains(query.toLowerCase())) {
                matches.add(item);
                Object selected = this.dialog.items.get(this.dialog.selectedIndex);
                // The index stays -1 unless a kept item's name equals the currently selected
                // item's name; it points into the filtered list that is shown.
                if (TextUtils.equals(name, ((SourceBean) selected).getName().trim())) {
                    index = matches.size() - 1;
                }
            }
        }
        this.dialog.refresh(index, matches);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
