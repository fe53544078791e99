/*
 * Lists option items as plain text rows. The handler supplies each label, setSelected() swaps the
 * list and redraws every row, and a tap sends the row's index and item to the handler.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A row of choices labelled by the handler; a tap marks the choice and hands it to the handler. */
public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OptionValueHandler handler;
    // Whether the picked choice stays marked.
    public final boolean markPick;
    public List items = new ArrayList();
    /**
     * -1 means no row is marked.
     */
    public int selected = -1;

    public OptionAdapter(OptionValueHandler handler, boolean markPick) {
        this.handler = handler;
        this.markPick = markPick;
    }

    public void setSelected(int selected, List items) {
        this.selected = selected;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Padding is in pixels; rows are focusable so key navigation can reach them.
        view.setPadding(16, 8, 16, 8);
        view.setFocusable(true);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(handler.getOptionLabel(items.get(position)));
        view.setSelected(position == selected);
        view.setOnClickListener(v -> {
            // With markPick the row is marked before the handler runs; for example, tapping row 2
            // sets selected to 2 and redraws the list.
            if (markPick) {
                setSelected(position, items);
            }
            handler.applyOption(position, items.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
