package unnamed;

/** Finds the row a new danmaku takes on the display, row by row from the top. */
public final class DanmakuScan {
    public final RequestManager owner;
    public DanmakuDisplay display;
    public Attributes2 danmaku;
    private Outcome result = new Outcome();

    public DanmakuScan(RequestManager owner) {
        this.owner = owner;
    }

    public void reset() {
        result = new Outcome();
    }

    /** Looks at one row; false stops the scan. */
    public boolean accept(Attributes2 item) {
        // The owner's paused flag cancels a running scan.
        if (owner.paused) {
            return false;
        }
        Outcome r = result;
        r.count++;
        if (item == danmaku) {
            r.first = item;
            r.third = null;
            r.isFinal = true;
            r.cancelled = false;
            return false;
        }
        if (r.second == null) {
            r.second = item;
        }
        if (danmaku.height + item.weight() > display.limit) {
            r.flag = true;
            return false;
        }
        if (r.fourth == null || r.fourth.sortKey >= item.sortKey) {
            r.fourth = item;
        }
        // A row is free again once its danmaku has left the screen.
        r.cancelled = !item.isFinished();
        if (!r.cancelled) {
            r.first = item;
            return false;
        }
        r.third = item;
        return true;
    }

    public Outcome getResult() {
        return result;
    }
}
