// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget), which is not
// served: a view that is redrawn when playback (re)starts, and can be hidden and shown again.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

public class DanmakuView extends View {
    private boolean prepared;
    private boolean visible = true;

    public DanmakuView(Context context) {
        super(context);
    }

    public void show() {
        visible = true;
        invalidate();
    }

    public void hide() {
        visible = false;
        invalidate();
    }

    // Shown while not hidden and the view itself is shown.
    @Override
    public boolean isShown() {
        return visible && super.isShown();
    }

    /**
     * Always false in this stub; the library's view reports true once prepared.
     */
    public boolean isPrepared() {
        return prepared;
    }

    // Redraws from position (ms); this stand-in holds no danmaku to draw.
    public void start(long position) {
        invalidate();
    }
}
