package unnamed;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * Mode 0 also registers the activity's listener. Every other mode only sets the URL and starts
 * playback.
 */
public final class LivePlayUrlTask implements Runnable {
    public final int mode;
    public final LivePlayActivity activity;
    public final String url;

    public LivePlayUrlTask(LivePlayActivity activity, String url, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                LivePlayActivity livePlayActivity = this.activity;
                livePlayActivity.player.setUrl(this.url);
                livePlayActivity.player.start();
                // The flag keeps registration to once, and a destroyed activity is never
                // registered.
                if (!livePlayActivity.isDestroyed && !livePlayActivity.listenerRegistered) {
                    livePlayActivity.sensorManager.registerListener(livePlayActivity, livePlayActivity.sensor, 3);
                    livePlayActivity.listenerRegistered = true;
                }
                return;
            }
            default: {
                LivePlayActivity livePlayActivity2 = this.activity;
                livePlayActivity2.player.setUrl(this.url);
                livePlayActivity2.player.start();
                return;
            }
        }
    }
}
