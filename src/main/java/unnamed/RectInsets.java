/*
 * Immutable holder of four edge insets and a duration in milliseconds, exposed as an InsetsValue.
 */
package unnamed;

public final class RectInsets implements InsetsValue {
    public final int bottom;
    public final int durationMs;
    public final int left;
    public final int right;
    public final int top;

    public RectInsets(int left, int top, int right, int bottom, int durationMs) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.durationMs = durationMs;
    }

    @Override
    public final int getType() {
        // Every instance reports the same fixed type code, whatever its field values.
        return 1752331379;
    }
}
