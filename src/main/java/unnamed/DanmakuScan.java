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
        // A fresh Outcome for each scan, so counts and rows never carry over from the last scan.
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
        // The danmaku already holds a row, so it stays there and the scan ends.
        if (item == danmaku) {
            r.insertRow = item;
            r.lastBlockedRow = null;
            r.shown = true;
            r.willHit = false;
            return false;
        }
        // topRow is the first row looked at.
        if (r.topRow == null) {
            r.topRow = item;
        }
        // Rows are sorted by weight, so once one row passes the limit every later row would pass
        // it too.
        if (danmaku.height + item.weight() > display.limit) {
            r.overflows = true;
            return false;
        }
        // With >=, a later row with an equal sortKey takes over as soonestFreeRow.
        if (r.soonestFreeRow == null || r.soonestFreeRow.sortKey >= item.sortKey) {
            r.soonestFreeRow = item;
        }
        // A row is free again once its danmaku has left the screen.
        r.willHit = !item.isFinished();
        if (!r.willHit) {
            r.insertRow = item;
            return false;
        }
        // The scan goes on to the next row.
        r.lastBlockedRow = item;
        return true;
    }

    public Outcome getResult() {
        return result;
    }
}
