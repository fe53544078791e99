/*
 * Drives the home-to-detail playback flow end to end against a MockWebServer whose dispatcher
 * serves the config, the site's home and detail lists, two parser endpoints and the media bytes.
 * setUp wires the dispatcher and points the history at the server's config. Each test then opens
 * the home, clicks its one item and drives the detail's player page, polling the main looper
 * through waitFor. Every request is recorded so tests can count how often a path was fetched. The
 * volatile flags (broken, episodes, firstParserFails) are set before a screen opens and are read
 * on the server's threads to change what the dispatcher answers.
 */
package unnamed;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailPlayerTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher appends from MockWebServer's threads while tests iterate on the test thread,
     * so a copy-on-write list lets both run without a ConcurrentModificationException.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private ActivityController<MainActivity> main;
    private ActivityController<DetailActivity> detail;
    // The play URLs answer with a short WAV, or with bytes no extractor knows while broken.
    private volatile boolean broken;
    /**
     * Paths of the two episodes put in the detail's play URL; a path other than the fixed API
     * paths is answered with media, so "/page1" still returns bytes.
     */
    private volatile String[] episodes = {"/v1.wav", "/v2.wav"};
    /**
     * When set, the first parser answers with a body that has no url, so only the second parser
     * yields a clip.
     */
    private volatile boolean firstParserFails;

    @Before
    public void setUp() throws Exception {
        // Routes by path: the config, the site's detail query, the parsers, the site's home list,
        // and anything else as media (WAV or junk bytes).
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                if (path.equals("/api.json")) {
                    // The config lists one type-1 site whose API is /a and two parsers whose URLs
                    // end in "?u=", so the page URL to parse is appended after them.
                    return new MockResponse().setBody("{\"sites\":[{\"key\":\"a\",\"name\":\"A\",\"type\":1,\"api\":\"" + server.url("/a") + "\"}],"
                            + "\"parses\":[{\"name\":\"J1\",\"type\":1,\"url\":\"" + server.url("/jx1?u=") + "\"},{\"name\":\"J2\",\"type\":1,\"url\":\"" + server.url("/jx2?u=") + "\"}]}");
                } else if (path.startsWith("/a?ac=detail")) {
                    // The detail gives one source "f1" with episodes E1 and E2 joined by "#", each
                    // written as name$url.
                    return new MockResponse().setBody("{\"list\":[{\"vod_id\":\"1\",\"vod_name\":\"Movie one\",\"vod_play_from\":\"f1\",\"vod_play_url\":\"E1$"
                            + server.url(episodes[0]) + "#E2$" + server.url(episodes[1]) + "\"}]}");
                } else if (path.startsWith("/jx")) {
                    // The parser's number is the fourth character of its path: "/jx1?u=…" gives
                    // '1' and so "/p1.wav", "/jx2?u=…" gives "/p2.wav".
                    return new MockResponse().setBody(firstParserFails && path.startsWith("/jx1") ? "{}" : "{\"url\":\"" + server.url("/p" + path.charAt(3) + ".wav") + "\"}");
                } else if (path.equals("/a")) {
                    return new MockResponse().setBody("{\"list\":[{\"vod_id\":\"1\",\"vod_name\":\"Movie one\"}]}");
                }
                return new MockResponse().setBody(broken ? new Buffer().writeUtf8("not a video") : wav());
            }
        });
        server.start();
        // ConfigCenter is a shared singleton, so the sources and home site left by an earlier test
        // are cleared before the home loads again.
        ConfigCenter.get().clearSourceBeanList();
        ConfigCenter.get().homeSourceBean = null;
        // The home loads its config from this history entry, so each test's screens read this
        // server.
        HistoryStore.addHistory(server.url("/api.json").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Detail is torn down before main, the reverse of the order they were opened in.
        if (detail != null) detail.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        server.shutdown();
    }

    // Ten seconds of 8 kHz 16-bit mono silence.
    static Buffer wav() {
        // 8000 samples per second at 2 bytes each is 16000 bytes per second, so 160000 data bytes
        // last 10 seconds.
        int size = 160000;
        // The RIFF size is 36 + size: 4 bytes of "WAVE", 24 of the fmt chunk and 8 of the data
        // header. Then format 1 (PCM), one channel, 8000 Hz, byte rate 16000, block align 2 and 16
        // bits.
        Buffer b = new Buffer().writeUtf8("RIFF").writeIntLe(36 + size).writeUtf8("WAVEfmt ").writeIntLe(16)
                .writeShortLe(1).writeShortLe(1).writeIntLe(8000).writeIntLe(16000).writeShortLe(2).writeShortLe(16)
                .writeUtf8("data").writeIntLe(size);
        return b.write(new byte[size]);
    }

    // Waits for background loads, letting the clock run so the player's own timers fire.
    static void waitFor(BooleanSupplier done) {
        // At most 1000 rounds, each moving the looper's clock 20 ms and sleeping 10 ms in real
        // time so background threads progress: about 20 simulated seconds before giving up.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the last background result posted, and the assertion fails
        // the test if the condition never held.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * True once any request for exactly this path, query included, has reached the server.
     */
    private boolean played(String path) {
        for (RecordedRequest r : requests) {
            if (r.getPath().equals(path)) return true;
        }
        return false;
    }

    private DetailActivity openFromHome() {
        // setup() runs the activity through create, start and resume, which starts the home load
        // from the config in the history.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView grid = main.get().findViewById(R.id.mGridView);
        // The home list from /a has one entry; its holder exists only after the load completes, so
        // clicking before this would fail.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric does not start the next activity itself; the recorded intent is taken and
        // the detail built from it.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        detail = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        return detail.get();
    }

    /**
     * Unlike played, counts repeats, which tests use to tell a retry or replay from the first
     * fetch.
     */
    private int count(String path) {
        int n = 0;
        for (RecordedRequest r : requests) {
            if (r.getPath().equals(path)) n++;
        }
        return n;
    }

    // Opens the detail from the home and waits until its list has played through: here the
    // player has no decoder, so each episode ends once prepared and the next one starts.
    private DetailUiHolder playedThrough() {
        DetailUiHolder page = openFromHome().playerFragment;
        // Waiting for /v2.wav and the completed state means both episodes went through; the first
        // completion alone would stop too early.
        waitFor(() -> played("/v2.wav") && page.videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED);
        return page;
    }

    private float speed(DetailUiHolder page) {
        // Reads the rate from the underlying player core, which is how tests check a speed setting
        // really reached playback.
        return ((ExoPlayerCore) page.videoView.getMediaPlayer()).getSpeed();
    }

    @Test
    public void homeClickPlaysTheFirstEpisode() {
        DetailUiHolder page = playedThrough();
        assertEquals("Movie one", ((TextView) page.activity.findViewById(R.id.tvName)).getText().toString());
        // The first episode was prepared (the short-clip check ran) and ended, so the next one played.
        assertTrue(page.adSkipped);
        // The page's play URL now points at the second episode, showing the switch after the first
        // ended.
        assertEquals(server.url("/v2.wav").toString(), page.playUrl);
        // Its audio track has no language, so it is named by its position.
        assertEquals("1", ((SubtitleResult.Item) ((ExoPlayerCore) page.videoView.getMediaPlayer()).getTracks().audioTracks.get(0)).label);
        // The cast button offers the playing video to the renderers found (CastDialogTest casts it).
        page.rootView.findViewById(R.id.play_cast).performClick();
        assertEquals(page.playUrl, ((CastDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).video.getUri());
        // The player asked the server for the play URLs with the app's user agent.
        for (RecordedRequest r : requests) {
            // Only media requests are checked; API and config fetches may carry other agents.
            if (r.getPath().endsWith(".wav")) assertTrue(r.getHeader("User-Agent").startsWith("com.github.tvbox.osc.mbh/"));
        }
    }

    @Test
    public void controllerMovesInThePlayListAndSetsTheSpeed() throws Exception {
        DetailUiHolder page = playedThrough();
        page.rootView.findViewById(R.id.play_next).performClick();
        // Next at the last episode does not move and shows this toast instead.
        assertEquals("已经是最后一集了", ShadowToast.getTextOfLatestToast());
        // The speed goes into the controller's config before the episode is replayed, so it must
        // be applied when the replay is prepared.
        page.controller.config.put("sp", 1.5);
        page.rootView.findViewById(R.id.play_pre).performClick();
        assertEquals(0, page.vodInfo.playIndex);
        // Going back to episode 0 plays through the list again, so each episode is fetched a
        // second time.
        waitFor(() -> count("/v2.wav") == 2 && page.videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED);
        assertEquals(2, count("/v1.wav"));
        // The stored speed was applied once the player was prepared (message 1004).
        assertEquals(1.5f, speed(page), 0f);
    }

    @Test
    public void settingsDialogPicksSpeedAndScale() {
        DetailUiHolder page = playedThrough();
        page.rootView.findViewById(R.id.play_setting).performClick();
        PlaySettingDialog dialog = (PlaySettingDialog) ShadowDialog.getLatestDialog();
        // Position 5 of the speed list is 2.0, which is why "sp":2 and a 2.0 rate are expected
        // below.
        pick(dialog, R.id.rv_speed, 5);
        pick(dialog, R.id.scale, 2);
        assertEquals(2, page.videoView.getScreenScaleType());
        // Both choices are stored in the episode's player config JSON, not just applied to the
        // view.
        assertTrue(page.vodInfo.playerCfg.contains("\"sp\":2") && page.vodInfo.playerCfg.contains("\"sc\":2"));
        dialog.findViewById(R.id.replay).performClick();
        assertFalse(dialog.isShowing());
        // Replay restarts the current episode, the second, so its count reaches 2 and the list
        // ends again.
        waitFor(() -> count("/v2.wav") == 2 && page.videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED);
        assertEquals(2.0f, speed(page), 0f);
    }

    private static void pick(PlaySettingDialog dialog, int list, int position) {
        RecyclerView view = dialog.findViewById(list);
        // The dialog's lists fill on the main looper, so it is idled before laying out.
        shadowOf(Looper.getMainLooper()).idle();
        // Holders are created only during a layout pass; measuring and laying out by hand gives
        // the list room to bind the wanted position.
        view.measure(0, 0);
        view.layout(0, 0, 2000, 2000);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failingUrlShowsTheErrorAndRetryPlays() {
        // Set before opening, so every media fetch returns bytes no extractor recognises.
        broken = true;
        DetailUiHolder page = openFromHome().playerFragment;
        // One automatic retry, then the error.
        waitFor(() -> page.hintView.getVisibility() == View.VISIBLE);
        assertEquals("视频播放出错", page.hintView.getText().toString());
        // Two fetches of the first episode: the first play and one automatic retry before the
        // error shows.
        assertEquals(2, count("/v1.wav"));
        broken = false;
        // Clicking the hint retries with working media; the third fetch plays and the list then
        // runs on to the second episode.
        page.hintView.performClick();
        waitFor(() -> played("/v2.wav") && page.videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED);
        assertEquals(3, count("/v1.wav"));
        assertEquals(View.GONE, page.hintView.getVisibility());
    }

    @Test
    public void shortClipFromAParserIsTakenForAnAdAndTheNextParserRuns() {
        // Page URLs that are not media send each episode through the parsers in order.
        episodes = new String[]{"/page1", "/page2"};
        DetailUiHolder page = openFromHome().playerFragment;
        // Each episode's first clip is taken for an ad: the list ends with the second one's p2.
        waitFor(() -> count("/p2.wav") == 2 && page.videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED);
        assertTrue(played("/p1.wav"));
        // The second parser received the first episode's page URL after the first parser's clip
        // was skipped.
        assertTrue(played("/jx2?u=" + server.url("/page1")));
    }

    @Test
    public void shortClipFromTheLastParserShowsTheParseError() {
        episodes = new String[]{"/page1", "/page2"};
        // With the first parser giving no URL, the second parser's clip is the last one left;
        // taken for an ad, it ends in the parse error.
        firstParserFails = true;
        DetailUiHolder page = openFromHome().playerFragment;
        waitFor(() -> page.hintView.getVisibility() == View.VISIBLE);
        assertEquals("解析失败", page.hintView.getText().toString());
        assertTrue(played("/p2.wav"));
        // A parse result that gives a User-Agent is played with it.
        page.parseHelper.onParseResult(server.url("/s.mp4").toString(), "W", new java.util.HashMap<>(java.util.Map.of("User-Agent", " tv")));
        waitFor(() -> played("/s.mp4"));
        for (RecordedRequest r : requests) {
            if (r.getPath().equals("/s.mp4")) assertEquals("tv", r.getHeader("User-Agent"));
        }
        // It plays through; the next episode's parse ends with the same error.
        waitFor(() -> page.vodInfo.playIndex == 1 && page.hintView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void mediaItemsTakeTheCleanedUrlAndHlsType() {
        // Type 3003 marks HLS: the surrounding spaces and the backslash are removed from the URL
        // and the HLS MIME type is set.
        androidx.media3.common.MediaItem hls = MediaSourceFactory.buildMediaSource(3003, " http://127.0.0.1/a\\b.m3u8 ");
        assertEquals("http://127.0.0.1/ab.m3u8", hls.localConfiguration.uri.toString());
        assertEquals("application/x-mpegURL", hls.localConfiguration.mimeType);
        // For type 0 no MIME type is set, leaving the format to be found from the content.
        assertEquals(null, MediaSourceFactory.buildMediaSource(0, "http://127.0.0.1/a.mp4").localConfiguration.mimeType);
    }
}
