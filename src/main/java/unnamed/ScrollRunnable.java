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

    @Override
    public void run() {
        view.scrollToPosition(position);
    }
}
