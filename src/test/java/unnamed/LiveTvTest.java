/*
 * Runs live TV end to end. A MockWebServer serves a txt channel list and then an m3u list, the
 * source is chosen through the Profile dialog, and the live screen is started from its Profile
 * entry. ShadowMediaPlayer is given media info for the channel URLs so playback can start, and
 * idleFor advances the main looper clock to time the retry after a failure. Other tests parse a
 * mixed list directly and check the play screen's subtitle button.
 */
package unnamed;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * Lines ending in #genre# start the groups News and Sport, and A2 carries two URLs joined by
     * '#'. These URLs only need matching media info in ShadowMediaPlayer.
     */
    private static final String LIST = "News,#genre#\nA1,http://127.0.0.1:1/a1\nA2,http://127.0.0.1:1/a2#http://127.0.0.1:1/a2b\n"
            + "Sport,#genre#\nB1,http://127.0.0.1:1/b1\n";
    private final MockWebServer server = new MockWebServer();
    /**
     * The activity is built as a field, so each test gets a fresh one.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private LivePlayActivity live;

    @Before
    public void setUp() throws Exception {
        // Responses are served in the order queued, whatever the path. The first request gets the
        // txt list and the second the m3u list, so the txt source must be chosen first.
        server.enqueue(new MockResponse().setBody(LIST));
        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXTINF:-1 group-title=\"G\",M1\nhttp://127.0.0.1:1/m1\n"));
        server.start();
        for (String path : new String[]{"a2", "b1", "m1"}) {
            // MediaInfo(60000, 0) gives a 60-second clip with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:1/" + path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    @After
    public void tearDown() throws Exception {
        // live is null when a test never opened the screen.
        if (live != null) {
            live.finish();
        }
        server.shutdown();
    }

    private String title() {
        return ((TextView) live.findViewById(R.id.tvChannel)).getText().toString();
    }

    // Profile → live source: the URL typed in the dialog is submitted with OK; the dialog is returned.
    private LiveSourceDialog choose(String path) {
        main.findViewById(R.id.nav_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvLive).performClick();
        // The cast only holds if the tvLive click opened a LiveSourceDialog.
        LiveSourceDialog dialog = (LiveSourceDialog) ShadowDialog.getLatestDialog();
        dialog.urlInput.setText(server.url(path).toString());
        dialog.nameInput.setText(path);
        dialog.findViewById(R.id.tvSubmit).performClick();
        return dialog;
    }

    private void open() {
        choose("/tv.txt");
        live = SettingsTest.openFromProfile(main, R.id.tvLiveTv, LivePlayActivity.class);
        // Polls until the screen has set liveChannel, which happens once the list is loaded.
        HomeTest.waitFor(() -> live.liveChannel != null);
    }

    @Test
    public void failingChannelIsPlayedAgainAfterTheTimeout() {
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(60000, 0);
        // The error is scheduled 50 ms into a1, so the first channel fails soon after it starts.
        failing.scheduleErrorAtOffset(50, 1, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:1/a1"), failing);
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(VideoView.STATE_ERROR, live.player.getCurrentPlayState());
        // a1 gets working media info before the retry runs. The state is still an error at 9.5 s
        // of clock but not at 10.5 s, so the retry runs between those times.
        ShadowMediaPlayer.resetStaticState();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:1/a1"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(VideoView.STATE_ERROR, live.player.getCurrentPlayState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(live.player.getCurrentPlayState() != VideoView.STATE_ERROR);
    }

    @Test
    public void channelsPlayAndSwitch() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:1/a1"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        open();
        assertEquals(2, live.groups.size());
        // The title is the name, then "&&", then [source index/source count]; A1 has one URL and
        // A2 has two.
        assertEquals("A1&&[1/1]", title());
        assertTrue(live.player.getCurrentPlayState() > VideoView.STATE_IDLE);
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null);
        assertEquals("A2&&[1/2]", title());
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null);
        // The first of these reaches B1 in the next group, and the second wraps back to A1.
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null);
        // Past the last channel the list starts again.
        assertEquals("A1&&[1/1]", title());
        // Up from the first channel wraps to the last one, B1.
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null);
        assertEquals("B1&&[1/1]", title());
        // OK shows the channel list; a click there plays that channel and hides the list.
        live.onKeyDown(KeyEvent.KEYCODE_ENTER, null);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView panel = live.findViewById(R.id.flowPanel);
        assertEquals(android.view.View.VISIBLE, panel.getVisibility());
        // The panel is measured and laid out by hand so its view holders exist when looked up by
        // position.
        panel.measure(0, 0);
        panel.layout(0, 0, 240, 1000);
        panel.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("A2&&[1/2]", title());

        // Another source chosen afterwards is kept first in the history, shown again and played.
        live.finish();
        String m3u = server.url("/tv.m3u").toString();
        // The second server response is the m3u list, and the history now holds the new URL first,
        // out of two entries.
        assertEquals(m3u, choose("/tv.m3u").urlInput.getText().toString());
        assertEquals("/tv.m3u", Hawk.get("live_api_name"));
        assertEquals(m3u, ConfigCenter.get().getLiveApis().get(0));
        assertEquals(2, ConfigCenter.get().getLiveApis().size());
        // Reopening the dialog shows the m3u URL as the current one.
        main.findViewById(R.id.tvLive).performClick();
        assertEquals(m3u, ((LiveSourceDialog) ShadowDialog.getLatestDialog()).urlInput.getText().toString());
        live = SettingsTest.openFromProfile(main, R.id.tvLiveTv, LivePlayActivity.class);
        HomeTest.waitFor(() -> live.liveChannel != null);
        // M1 is the only channel in the m3u list, with one URL.
        assertEquals("M1&&[1/1]", title());
    }

    @Test
    public void listParsing() {
        // A loose name,url line before #EXTM3U forms a group with an empty name. The two EXTINF
        // entries with the same name in the same group merge into one channel holding both URLs,
        // and the blank and broken lines add nothing.
        List<LiveChannelGroup> groups = LiveChannelGroup.parse("Loose,http://h/0\n#EXTM3U\n#EXTINF:-1 group-title=\"G\",C1\nhttp://h/1\n"
                + "#EXTINF:-1 group-title=\"G\",C1\nhttp://h/2\n\nbroken line\n");
        assertEquals(2, groups.size());
        assertEquals("", groups.get(0).name);
        LiveChannelItem channel = groups.get(1).channels.get(0);
        assertEquals("C1", channel.getChannelName());
        assertEquals(List.of("http://h/1", "http://h/2"), channel.urls);
        assertEquals(2, channel.getSourceNum());
    }

    @Test
    public void playerSubtitleButtonReportsNoTrackList() {
        com.github.tvbox.osc.ui.activity.PlayActivity play = org.robolectric.Robolectric.buildActivity(
                com.github.tvbox.osc.ui.activity.PlayActivity.class).setup().get();
        // The system player lists no tracks, so there is nothing to pick from.
        play.findViewById(R.id.play_subtitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text is matched exactly.
        assertEquals("没有内置字幕", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
