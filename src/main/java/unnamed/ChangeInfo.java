package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One pending item change of an item animator: the holder leaving, the holder coming in and the
 * positions between which the change moves.
 */
public final class ChangeInfo {
    /**
     * ChangeAnimationListener reports oldHolder when oldItem is true, and newHolder otherwise.
     */
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
