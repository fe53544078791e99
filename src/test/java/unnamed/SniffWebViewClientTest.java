/*
 * Robolectric tests of how the web view client picks a media URL out of the requests a parse page
 * makes and hands it to the play screen. Each test registers the media URL with ShadowMediaPlayer,
 * builds a PlayActivity, and builds a SniffWebView with a TypedHolder of kind 6 as its callback.
 * Requests are then fed straight into shouldInterceptRequest. The player's private fields are read
 * only after the main looper is idled. Two tests use MockWebServer: one serves a site script to
 * getCSP, and the other loads a whole config so the site's script decides which URL counts as
 * media.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;

import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SniffWebViewClientTest {
    /**
     * Builds a minimal GET request that is not for the main frame and carries the given URL and
     * headers. Two tests pass null headers.
     */
    private static WebResourceRequest request(String url, Map<String, String> headers) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return headers;
            }
        };
    }

    @Test
    public void mediaRequestOfTheParsePageReachesThePlayer() {
        // The query string is part of the URL, and the player must receive it unchanged.
        String media = "http://127.0.0.1:1/v/index.m3u8?t=1";
        // A duration of 60000 ms registers this URL as playable media with the shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        Gson gson = new Gson();
        SniffWebView view = new SniffWebView(activity, gson.fromJson("{\"key\":\"s\"}", SourceBean.class),
                gson.fromJson("{\"name\":\"jx1\"}", ParseBean.class), "http://127.0.0.1:1/jx/?url=x", new TypedHolder(activity, 6));
        SniffWebViewClient client = (SniffWebViewClient) shadowOf(view).getWebViewClient();
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "tv");
        headers.put("Accept", "*/*");
        // A script, a page whose query names an .mp4, and a path carrying an .mp4 URL in its query
        // each return null. The callback stays set, so none of them ends the sniff.
        assertNull(client.shouldInterceptRequest(view, request("http://127.0.0.1:1/jx/app.js", headers)));
        assertNull(client.shouldInterceptRequest(view, request("http://127.0.0.1:1/jx/p.html?v=a.mp4", headers)));
        assertNull(client.shouldInterceptRequest(view, request("http://127.0.0.1:1/jx/go?url=http://s/a.mp4", headers)));
        assertTrue(view.callback != null);

        client.shouldInterceptRequest(view, request(media, headers));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(media, ReflectionHelpers.getField(activity.player, "mUrl"));
        // Only User-Agent is forwarded; the Accept header sent with the request is absent.
        Map<String, String> sent = ReflectionHelpers.getField(activity.player, "mHeaders");
        assertEquals("[User-Agent]", sent.keySet().toString());
        // The value is compared after trim, so only its content is checked.
        assertEquals("tv", sent.get("User-Agent").trim());
        // The sniff ends with the first media URL.
        assertNull(view.callback);
        assertTrue(shadowOf(view).wasDestroyCalled());
    }

    @Test
    public void mediaIsFoundWithoutASourceSite() {
        String media = "http://127.0.0.1:1/v/a.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        // A null SourceBean, and null request headers below, must still let the media URL through
        // to the player.
        SniffWebView view = new SniffWebView(activity, null, new Gson().fromJson("{\"name\":\"jx1\"}", ParseBean.class),
                "http://127.0.0.1:1/jx/?url=x", new TypedHolder(activity, 6));
        ((SniffWebViewClient) shadowOf(view).getWebViewClient()).shouldInterceptRequest(view, request(media, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(media, ReflectionHelpers.getField(activity.player, "mUrl"));
    }

    @Test
    public void scriptThatCouldNotBeFetchedIsFetchedAgain() throws Exception {
        // Starting and then shutting down the server leaves a known port with nothing listening,
        // so the first script fetch fails.
        MockWebServer server = new MockWebServer();
        server.start();
        int port = server.getPort();
        server.shutdown();
        SourceBean site = new Gson().fromJson("{\"key\":\"js2\",\"type\":3,\"api\":\"http://127.0.0.1:" + port + "/site.js\"}", SourceBean.class);
        // While the script cannot be fetched, getCSP returns null for this type 3 site.
        assertNull(ConfigCenter.get().getCSP(site));
        server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("function manualVideoCheck() { return true; }"));
        // A new server on the same port now serves the script. A second getCSP must fetch it again
        // rather than keep the earlier failure.
        server.start(port);
        assertTrue(ConfigCenter.get().getCSP(site).manualVideoCheck());
        server.shutdown();
    }

    @Test
    public void javascriptSpiderOfTheSiteChoosesTheMedia() throws Exception {
        MockWebServer server = new MockWebServer();
        // Answers are served in order: the config naming the jar and a script site, then the jar
        // body, the site script, and the page the script reads with httpGet.
        server.enqueue(new MockResponse().setBody("{\"spider\":\"" + server.url("/spider.jar") + "\",\"sites\":[{\"key\":\"js1\",\"type\":3,\"api\":\"" + server.url("/site.js") + "\"}]}"));
        server.enqueue(new MockResponse().setBody("not a dex"));
        // The script loads its marker from /page. It treats a URL as media only when the marker
        // appears after the URL's first character.
        server.enqueue(new MockResponse().setBody("var mark = httpGet('" + server.url("/page") + "');\n"
                + "function manualVideoCheck() { return true; }\n"
                + "function isVideoFormat(url) { return url.indexOf(mark) > 0; }"));
        server.enqueue(new MockResponse().setBody("/play/"));
        // MainActivity's setup loads the config from this history URL.
        HistoryStore.addHistory(server.url("/api.json").toString());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The jar is fetched, but the JVM cannot load Dalvik classes.
        HomeTest.waitFor(() -> "获取JAR失败！".equals(ShadowToast.getTextOfLatestToast()));
        // Only the config and the jar have been requested so far. The first takeRequest discards
        // the config request so that the jar request can be checked.
        assertEquals(2, server.getRequestCount());
        server.takeRequest();
        assertEquals("/spider.jar", server.takeRequest().getPath());

        // This URL contains /play/, the marker the script fetched from /page.
        String media = "http://127.0.0.1:1/play/v?id=1";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        SniffWebView view = new SniffWebView(activity, ConfigCenter.get().getHomeSourceBean(),
                new Gson().fromJson("{\"name\":\"jx1\"}", ParseBean.class), "http://127.0.0.1:1/jx/?url=x", new TypedHolder(activity, 6));
        SniffWebViewClient client = (SniffWebViewClient) shadowOf(view).getWebViewClient();
        // An .mp4 URL without the marker is not taken as media, so the sniff goes on and the
        // callback stays set.
        client.shouldInterceptRequest(view, request("http://127.0.0.1:1/ad/v.mp4", null));
        assertTrue(view.callback != null);
        client.shouldInterceptRequest(view, request(media, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(media, ReflectionHelpers.getField(activity.player, "mUrl"));
        server.shutdown();
    }
}
