// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget), which is not
// served: a view that is redrawn when playback (re)starts.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

public class DanmakuView extends View {
    private boolean prepared;

    public DanmakuView(Context context) {
        super(context);
    }

    public boolean isPrepared() {
        return prepared;
    }

    // Redraws from position (ms); this stand-in holds no danmaku to draw.
    public void start(long position) {
        invalidate();
    }
}
