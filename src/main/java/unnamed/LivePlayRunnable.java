/*
 * Runs one of two actions on the LivePlayActivity held by a LiveHolder. Mode 0 releases its
 * player; any other mode prepares and refreshes it.
 */
package unnamed;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public final class LivePlayRunnable implements Runnable {
    public final int mode;
    public final LiveHolder holder;

    public LivePlayRunnable(LiveHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        LiveHolder holder = this.holder;
        switch (this.mode) {
            case 0:
                holder.getClass();
                int sessionId = LivePlayActivity.sessionId;
                ((LivePlayActivity) holder.activity).releasePlayer();
                return;
            default:
                LivePlayActivity activity = ((LivePlayActivity) holder.activity);
                // If preparing or refreshing throws, a toast reports a channel load error and the
                // activity is finished.
                try {
                    int currentSessionId = LivePlayActivity.sessionId;
                    activity.prepare();
                    activity.refresh();
                } catch (Exception e) {
                    ToastUtils.show("频道加载错误");
                    activity.finish();
                }
        }
    }
}
