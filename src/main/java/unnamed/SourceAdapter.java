/*
 * Adapter that binds each SourceBean in sourceList to a plain CheckBox and keeps checkedMap in
 * step with taps, keyed by the source's key.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * The search-source grid: one check box per source, checked while its key is in checkedMap; a tap
 * puts the key (as "1") or takes it out. Without a map nothing can be checked.
 */
public final class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.Holder> {
    public final ArrayList sourceList = new ArrayList();
    public Map checkedMap;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(parent.getContext());
        // Full width and its own height, as a direct RecyclerView child.
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(box);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SourceBean source = (SourceBean) sourceList.get(position);
        // The old listener is cleared before setChecked, so restoring a recycled box's state
        // during binding cannot run the previous row's listener and edit the map for the wrong
        // source.
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setText(source.getName());
        // With a null map every box shows unchecked.
        holder.box.setChecked(checkedMap != null && checkedMap.containsKey(source.getKey()));
        holder.box.setOnCheckedChangeListener((view, checked) -> {
            if (checkedMap == null) {
                // Undoing the tap calls this listener again with checked false; that pass sets
                // false on a box that is already unchecked, so the listener does not fire again.
                view.setChecked(false);
            } else if (checked) {
                // The value is always "1"; only the key's presence counts.
                checkedMap.put(source.getKey(), "1");
            } else {
                checkedMap.remove(source.getKey());
            }
        });
    }

    @Override
    public int getItemCount() {
        return sourceList.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final CheckBox box;

        Holder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }
}
