package unnamed;

public final class RectInsets implements InsetsValue {
    public final int bottom;
    public final int durationMs;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Arguments are, in order, left, top, right, bottom and durationMs.
     */
    public RectInsets(int i, int i2, int i3, int i4, int i5) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
        this.durationMs = i5;
    }

    @Override
    public final int getType() {
        // A fixed type code that every instance reports.
        return 1752331379;
    }
}
