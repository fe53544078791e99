package unnamed;

/**
 * A scan of the visible rows: first the row to take, second the topmost row, third the last
 * blocked row, fourth the row freed soonest; flag when the new danmaku does not fit below.
 */
public final class Outcome {
    public int count;
    public Attributes2 first;
    public Attributes2 second;
    public Attributes2 third;
    public Attributes2 fourth;
    public boolean flag;
    public boolean isFinal;
    public boolean cancelled;
}
