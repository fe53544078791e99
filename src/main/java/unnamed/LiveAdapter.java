/*
 * Shows live source URLs as single-line, focusable text rows and marks the chosen row through the
 * view's selected state. setData replaces the list and the chosen index together. A click moves
 * the choice, rebinds the old and new rows, and passes the clicked URL to the fragment's
 * onSetInfo.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists live source URLs; a click hands the URL to the listener (CropFragment mode 23 fills the
 * live source dialog with it).
 */
public final class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.Holder> {
    public final CropFragment listener;
    public final List<String> items = new ArrayList<>();
    /**
     * NO_POSITION (-1) means nothing is chosen; an index outside the list marks no row.
     */
    public int selected = RecyclerView.NO_POSITION;

    public LiveAdapter(CropFragment listener, String tag) {
        this.listener = listener;
    }

    public void setData(int selected, List<String> items) {
        this.selected = selected;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setFocusable(true);
        view.setClickable(true);
        // Eight density-independent pixels: at a density of 2.0 this is 16 px on each side.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String url = items.get(position);
        holder.text.setText(url);
        holder.text.setSelected(position == selected);
        holder.text.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, since the row may
            // have moved; a row being removed reports NO_POSITION and the click is ignored.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            int old = selected;
            selected = at;
            // Both rows rebind, so the old row loses the selected state and the new one gains it.
            notifyItemChanged(old);
            notifyItemChanged(at);
            listener.onSetInfo(items.get(at));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
