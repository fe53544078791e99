package unnamed;

/**
 * A scan of the visible rows: the row to take, the topmost row, the last blocked row and the row
 * freed soonest; overflows when the new danmaku does not fit below, shown when it is already on a
 * row, willHit when it would overlap the row found.
 */
public final class Outcome {
    public int count;
    public Attributes2 insertRow;
    public Attributes2 topRow;
    public Attributes2 lastBlockedRow;
    public Attributes2 soonestFreeRow;
    public boolean overflows;
    public boolean shown;
    public boolean willHit;
}
