/*
 * Shows a list of choices in a dialog. setOptions stores the handler, the full list and the
 * selected index, and refresh gives the inner adapter the list to display. Each row is a padded,
 * focusable TextView labelled by handler.getOptionLabel. A click calls handler.applyOption with
 * the item's position in the full list. setOptions must run before rows are bound, because binding
 * reads handler.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices labelled by their handler; a tap hands the choice (and its index in the full
 * list) to the handler. A search box, shown when a watcher is set on it, narrows the list shown.
 */
public final class SubtitleSelectorDialog extends BaseDialog {
    public final EditText searchInput;
    public final ImageView clearButton;
    public OptionValueHandler handler;
    public List items = new ArrayList();
    /**
     * A position in items, the full list; refresh takes its selected argument as a position in the
     * list being shown.
     */
    public int selectedIndex;
    // The list takes the focus when shown (for remote controls).
    public boolean requestFocus;
    private final Adapter adapter = new Adapter();

    public SubtitleSelectorDialog(Context context) {
        super(context);
        searchInput = findViewById(R.id.etSearch);
        clearButton = findViewById(R.id.ivSearchClear);
        // Clearing the box does not change the rows by itself; only a later refresh call changes
        // what the list shows.
        clearButton.setOnClickListener(v -> searchInput.setText(""));
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (requestFocus) {
            // Focus is requested in onStart because the list can only take focus once the dialog
            // is showing.
            findViewById(R.id.list).requestFocus();
        }
    }

    @Override
    public ActivityBinding inflateBinding(Context context) {
        return binding = new BindingWrapper((FrameLayout) LayoutInflater.from(context).inflate(R.layout.dialog_select, null), 4);
    }

    public void setOptions(OptionValueHandler handler, List items, int selectedIndex) {
        this.handler = handler;
        this.items = items;
        this.selectedIndex = selectedIndex;
        // At first the full list is shown, so selectedIndex marks the same row in both lists.
        refresh(selectedIndex, items);
    }

    /** Shows the given choices (all of them or a filtered part) with one marked as selected. */
    public void refresh(int selected, List shown) {
        // selected is a position in shown; for a filtered list the caller must pass that list's
        // own position, or -1 to mark no row.
        adapter.selected = selected;
        adapter.shown = shown;
        // Rebinds every row, because both the rows and the marked one may have changed.
        adapter.notifyDataSetChanged();
    }

    final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List shown = new ArrayList();
        int selected = -1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Converts 12dp to pixels; for example, at density 2.0 each side gets 24 px.
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            // Focusable, so that a D-pad can step between rows.
            view.setFocusable(true);
            // Uses an anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = shown.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(handler.getOptionLabel(item));
            // Recycled views are reset here, so only the row at the selected position stays
            // marked.
            view.setSelected(position == selected);
            // indexOf maps the shown item back to items, so a tap on a filtered row still reports
            // its full-list index. When items are equal, the first match wins, and an item that is
            // not in items gives -1.
            view.setOnClickListener(v -> handler.applyOption(items.indexOf(item), item));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
