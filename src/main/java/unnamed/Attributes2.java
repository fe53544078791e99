package unnamed;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** A danmaku laid out in rows: weight is its top. */
public class Attributes2 extends BaseDanmaku {
    public float height;
    public DanmakuDisplay display;

    public float weight() {
        return weight;
    }

    public float end() {
        // Bottom edge: a top of 100 and a height of 40 end at 140.
        return weight + height;
    }

    /** Marks it shown. */
    public void complete() {
        complete = true;
    }

    /** Places its top at the given position on the display. */
    public void attach(DanmakuDisplay display, float top) {
        this.display = display;
        // Overwrites weight, which holds the top.
        this.weight = top;
    }
}
