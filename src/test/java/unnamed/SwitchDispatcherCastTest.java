/*
 * Robolectric test of casting a video from a device list to UPnP renderers. One MockWebServer
 * stands in for both devices' control URLs, at paths /1 and /2. A ControlPoint over OkHttp is
 * installed in the shared cast manager. Clicks on a SwitchDispatcher of kind 0 are then checked
 * through the SOAP requests the server records, in the order they arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.bean.CastVideo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchDispatcherCastTest {
    @Test
    public void castClickSetsTheUriThenPlaysAndStopsThePreviousDevice() throws Exception {
        MockWebServer tv = new MockWebServer();
        // More answers are queued than the requests the test takes.
        for (int i = 0; i < 5; i++) tv.enqueue(new MockResponse().setBody("<ok/>"));
        tv.start();
        String type = "urn:schemas-upnp-org:service:AVTransport:1";
        CastDevice first = new CastDevice("TV 1", new RemoteService(type, tv.url("/1").toString(), "SetAVTransportURI", "Play", "Stop"));
        // The second device offers only SetAVTransportURI.
        CastDevice second = new CastDevice("TV 2", new RemoteService(type, tv.url("/2").toString(), "SetAVTransportURI"));
        ControlPoint controlPoint = new ControlPoint(new OkHttpClient());
        // Installing the control point in the shared instance routes the dialog's actions through
        // it.
        CastManagerInstance.instance.upnpService = new UpnpServiceHolder(controlPoint);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CastDialog dialog = new CastDialog(activity, new CastVideo("http://host/v.mp4"));
        // convert is empty; the adapter only holds the two devices so a click position can select
        // one.
        BaseQuickAdapter<CastDevice, BaseViewHolder> devices = new BaseQuickAdapter<CastDevice, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(first, second))) {
            @Override
            protected void convert(BaseViewHolder holder, CastDevice item) {
            }
        };
        SwitchDispatcher click = new SwitchDispatcher(dialog, 0);

        click.onItemClick(devices, null, 0);
        RecordedRequest set = tv.takeRequest(5, TimeUnit.SECONDS);
        // The SOAPACTION header is the service type and the action name joined by #, in quotes.
        assertEquals("\"" + type + "#SetAVTransportURI\"", set.getHeader("SOAPACTION"));
        assertTrue(set.getBody().readUtf8().contains("<CurrentURI>http://host/v.mp4</CurrentURI>"));
        assertEquals("\"" + type + "#Play\"", tv.takeRequest(5, TimeUnit.SECONDS).getHeader("SOAPACTION"));

        // Casting to another device stops the first one.
        click.onItemClick(devices, null, 1);
        RecordedRequest stop = tv.takeRequest(5, TimeUnit.SECONDS);
        // The stop goes to the first device's URL before any request reaches the second device at
        // /2.
        assertEquals("/1", stop.getPath());
        assertEquals("\"" + type + "#Stop\"", stop.getHeader("SOAPACTION"));
        assertEquals("/2", tv.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(second, CastManagerInstance.instance.session.device);
        // The actions run one at a time: once this one runs, the second device has answered.
        FutureTask<Void> answered = new FutureTask<>(() -> null);
        controlPoint.execute(answered);
        answered.get(5, TimeUnit.SECONDS);
        tv.shutdown();
    }
}
