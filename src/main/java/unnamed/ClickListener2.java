/*
 * Fills or empties the search-source dialog's map of checked sources, then redraws its list so the
 * check marks follow the map.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.bean.SourceBean;

/** The search-source dialog's buttons: 0 checks every listed source, 1 clears the choice. */
public final class ClickListener2 implements View.OnClickListener {
    public final SearchSourceDialog dialog;
    public final int kind;

    public ClickListener2(SearchSourceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // With no map loaded yet, neither button changes anything or refreshes the list.
        if (dialog.sourceMap == null) {
            return;
        }
        // Kind 0 puts "1" under each selected source's key; every other kind empties the map.
        if (kind == 0) {
            for (Object source : dialog.selectedSources) {
                dialog.sourceMap.put(((SourceBean) source).getKey(), "1");
            }
        } else {
            dialog.sourceMap.clear();
        }
        dialog.adapter.notifyDataSetChanged();
    }
}
