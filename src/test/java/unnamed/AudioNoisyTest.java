/*
 * A Robolectric test that a RequestManager receives the becoming-noisy broadcast from construction
 * until stop is called. The Notifier counts its calls in a one-element array. After each broadcast
 * the main looper is idled, since that is the looper behind the Handler given to RequestManager,
 * and then the count is checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Noisy-audio broadcasts reach the listener of RequestManager kind 2 until it stops. */
@RunWith(RobolectricTestRunner.class)
public class AudioNoisyTest {

    @Test
    public void noisyBroadcastReachesListenerUntilStopped() {
        Context context = RuntimeEnvironment.getApplication();
        int[] calls = {0};
        RequestManager manager = new RequestManager(context, new Handler(Looper.getMainLooper()),
                new Notifier() {
                    @Override
                    public void onAudioBecomingNoisy() {
                        calls[0]++;
                    }
                });
        Intent noisy = new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        context.sendBroadcast(noisy);
        // Delivery goes through the main looper, so the count changes only once the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        assertEquals(1, calls[0]);
        // After stop, the same broadcast must leave the count at 1.
        manager.stop();
        context.sendBroadcast(noisy);
        ShadowLooper.idleMainLooper();
        assertEquals(1, calls[0]);
    }
}
