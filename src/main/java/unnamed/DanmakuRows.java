package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

/** The danmakus on screen, ordered by their top position. */
public final class DanmakuRows {
    public final int order;
    public final ArrayList<Attributes2> items = new ArrayList<>();

    public DanmakuRows(int order) {
        this.order = order;
    }

    /** True when no row is taken. */
    public boolean isFull() {
        return items.isEmpty();
    }

    /** Runs the scan over the rows from the top, until it stops. */
    public void enqueue(DanmakuScan scan) {
        scan.reset();
        for (Attributes2 item : items) {
            // A false from the scan ends the walk, and later rows are not visited.
            if (!scan.accept(item)) {
                return;
            }
        }
    }

    public void onRemove(Attributes2 item) {
        // A null item is ignored; removing an item that is not present changes nothing.
        if (item != null) {
            items.remove(item);
        }
    }

    public void add(Attributes2 item) {
        items.add(item);
        // The list is sorted again on every add, so enqueue always walks in weight order, smallest
        // first.
        items.sort(Comparator.comparingDouble(Attributes2::weight));
    }

    public void flush() {
        items.clear();
    }
}
