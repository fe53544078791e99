// Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku.danmaku.model), which is
// not served: one danmaku with what the app's filters and comparators read of it.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public String text;
    // Filters match on type and key, and mark what filtered a danmaku in flags.
    public int type;
    public int key;
    public int flags;
    // Sort order: start time (ms), then priority; weight orders rows on screen.
    public long sortKey;
    public int priority;
    public float weight;
    // Set by whoever draws it: shown through, or taken off the screen.
    public boolean complete;
    public boolean finished;

    public Integer toKey() {
        return type;
    }

    public float getWeight() {
        return weight;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isFinished() {
        return finished;
    }
}
