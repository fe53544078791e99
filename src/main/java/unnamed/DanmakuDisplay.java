package unnamed;

/** The screen danmaku rows are laid out on: top margin, height (limit) and the gap between rows. */
public final class DanmakuDisplay {
    public final Params params = new Params();
    public float top;
    /**
     * A danmaku whose height plus a row's weight passes this limit does not fit; DanmakuScan
     * checks it.
     */
    public float limit;

    /** The top margin. */
    public float finish() {
        return top;
    }

    /** Layout parameters. */
    public static final class Params {
        public int gap;
    }
}
