package unnamed;

import android.view.View;

import master.flame.danmaku.ui.widget.DanmakuView;

/** Views of the player page: its root and the danmaku layer over the video. */
public final class PlayerBinding implements ActivityBinding {
    public final View root;
    public final DanmakuView danmakuView;

    public PlayerBinding(View root, DanmakuView danmakuView) {
        this.root = root;
        this.danmakuView = danmakuView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
