package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Tells the listener, on the given handler, that audio is about to become noisy (media3's
 * AudioBecomingNoisyManager receiver). It registers itself with the owner's context when made.
 */
public final class ConnectivityReceiver extends BroadcastReceiver implements Runnable {
    public final RequestManager owner;
    public final Handler handler;
    public final Notifier listener;

    public ConnectivityReceiver(RequestManager owner, Handler handler, Notifier listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
        ((Context) owner.primary).registerReceiver(this,
                new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // run() checks this flag; clearing it later drops noisy events that were already posted.
        owner.paused = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // The listener is called on the given handler's thread, not on the thread that
            // delivers the broadcast.
            handler.post(this);
        }
    }

    @Override
    public void run() {
        // A broadcast already queued when the owner stopped is dropped.
        if (owner.paused) {
            listener.onAudioBecomingNoisy();
        }
    }
}
