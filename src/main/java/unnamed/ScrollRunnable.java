package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list so that position is in view; posted so it runs after the list has laid out.
 */
public final class ScrollRunnable implements Runnable {
    public final RecyclerView view;
    public final int position;

    public ScrollRunnable(RecyclerView view, int position, int kind) {
        this.view = view;
        this.position = position;
    }

    // The search-source dialog scrolls its grid.
    public ScrollRunnable(int position, int kind, SearchSourceDialog dialog) {
        // The dialog's grid is read now, not at run time, so it must already be set when this is
        // built.
        this(dialog.gridView, position, kind);
    }

    @Override
    public void run() {
        // Jumps without animation, just far enough to bring the position into view.
        view.scrollToPosition(position);
    }
}
