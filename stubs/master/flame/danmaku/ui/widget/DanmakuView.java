// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget), which is not
// served: a view whose danmaku clock is (re)started at a play position once it is prepared.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class DanmakuView extends View {
    private boolean prepared;
    private long startPosition;
    private long startedAt = -1L;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isPrepared() {
        return prepared;
    }

    // Restarts the clock so the danmaku at position (ms) are drawn next.
    public void start(long position) {
        startPosition = position;
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }
}
