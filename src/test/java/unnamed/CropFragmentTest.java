/*
 * Robolectric tests of CropFragment, built on different objects with an int argument. They cover
 * five things: the local server URL, a live channel title, error display and retry on
 * PlayActivity, a stop forwarded through a wrapping instance with the short-clip ad rule, and a
 * title change reaching ApiActivity and ActivityStack. waitToast idles the main looper before
 * reading the latest toast, so posted work can show its toast first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.ui.activity.ApiActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CropFragmentTest {
    @Test
    public void localServerUrlAndLiveChannelTitle() {
        assertEquals("http://127.0.0.1:" + LocalServer.port + "/proxy?go=1", CropFragment.getInstance().buildUrl("proxy?go=1"));
        LivePlayActivity live = Robolectric.buildActivity(LivePlayActivity.class).get();
        CropFragment title = new CropFragment(live, 0);
        live.liveChannel = new LiveChannelItem("CCTV1", 1, 3);
        // ("CCTV1", 1, 3) gives [2/3]. With 0 and 0 both numbers show as 1, and a null channel
        // gives an empty name with [1/1].
        assertEquals("CCTV1&&[2/3]", title.getChannelTitle());
        live.liveChannel = new LiveChannelItem("CCTV1", 0, 0);
        assertEquals("CCTV1&&[1/1]", title.getChannelTitle());
        live.liveChannel = null;
        assertEquals("&&[1/1]", title.getChannelTitle());
    }

    private String waitToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void vodErrorRetryStopAndShortClipAd() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        // The activity's views and ad handler are replaced with plain ones, so the test can read
        // their state directly.
        activity.errorView = new View(activity);
        activity.emptyView = new View(activity);
        activity.loadingView = new View(activity);
        activity.adView = new TextView(activity);
        boolean[] played = new boolean[1];
        // isReady returns true so the ad path goes on to play; played records that play was
        // called.
        activity.adHandler = new AdHandler() {
            public boolean isReady() {
                return true;
            }

            public void play() {
                played[0] = true;
            }
        };
        // Built over a ContentHolder of the activity with argument 0. The wrapping instance below
        // is built over this one with 24.
        CropFragment control = new CropFragment(new ContentHolder(activity), 0);
        control.onError();
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals("视频播放出错", waitToast());
        activity.url = "http://127.0.0.1:1/v.mp4";
        // Registers a 30 000 ms clip with no preparation delay for this URL, so the retry can
        // prepare it in ShadowMediaPlayer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.url), new ShadowMediaPlayer.MediaInfo(30000, 0));
        control.onPlaybackRetry();
        assertEquals(View.GONE, activity.errorView.getVisibility());
        // A wrapping control hands the stop on.
        new CropFragment(control, 24).onStopPlayback();
        assertFalse(control.isPlaying());
        // A clip shorter than a minute is taken for an ad.
        control.onReleasePlayer();
        // The 30 s clip from above is under a minute, so releasing the player labels it as an ad
        // and calls the ad handler's play.
        assertEquals("疑似广告", activity.adView.getText().toString());
        assertTrue(played[0]);
    }

    @Test
    public void apiTitleChangeReachesTheScreen() {
        ApiActivity activity = Robolectric.buildActivity(ApiActivity.class).setup().get();
        // onTitle is expected to set both ActivityStack.title and the activity's own title.
        new CropFragment(activity, 0).onTitle("My API");
        assertEquals("My API", ActivityStack.title);
        assertEquals("My API", activity.getTitle().toString());
    }
}
