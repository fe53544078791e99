/*
 * Points a LivePlayActivity's player at a URL and starts playback. Mode 0 also registers the
 * activity as a sensor listener, but only while the activity is not destroyed and no listener is
 * registered yet. Any other mode just sets the URL and starts.
 */
package unnamed;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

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
                LivePlayActivity activity = this.activity;
                activity.player.setUrl(this.url);
                activity.player.start();
                if (!activity.isDestroyed && !activity.listenerRegistered) {
                    // Rate 3 is SensorManager.SENSOR_DELAY_NORMAL. Setting listenerRegistered
                    // right after stops a later mode 0 run from registering the listener a second
                    // time.
                    activity.sensorManager.registerListener(activity, activity.sensor, 3);
                    activity.listenerRegistered = true;
                }
                return;
            }
            default: {
                LivePlayActivity activity = this.activity;
                activity.player.setUrl(this.url);
                activity.player.start();
                return;
            }
        }
    }
}
