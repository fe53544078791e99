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
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SniffWebViewClientTest {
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
        String media = "http://127.0.0.1:1/v/index.m3u8?t=1";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        Gson gson = new Gson();
        SniffWebView view = new SniffWebView(activity, gson.fromJson("{\"key\":\"s\"}", SourceBean.class),
                gson.fromJson("{\"name\":\"jx1\"}", ParseBean.class), "http://127.0.0.1:1/jx/?url=x", new TypedHolder(activity, 6));
        SniffWebViewClient client = (SniffWebViewClient) shadowOf(view).getWebViewClient();
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "tv");
        headers.put("Accept", "*/*");
        assertNull(client.shouldInterceptRequest(view, request("http://127.0.0.1:1/jx/app.js", headers)));
        assertNull(client.shouldInterceptRequest(view, request("http://127.0.0.1:1/jx/p.html?v=a.mp4", headers)));
        assertNull(client.shouldInterceptRequest(view, request("http://127.0.0.1:1/jx/go?url=http://s/a.mp4", headers)));
        assertTrue(view.callback != null);

        client.shouldInterceptRequest(view, request(media, headers));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(media, ReflectionHelpers.getField(activity.player, "mUrl"));
        Map<String, String> sent = ReflectionHelpers.getField(activity.player, "mHeaders");
        assertEquals("[User-Agent]", sent.keySet().toString());
        assertEquals("tv", sent.get("User-Agent").trim());
        // The sniff ends with the first media URL.
        assertNull(view.callback);
        assertTrue(shadowOf(view).wasDestroyCalled());
    }
}
