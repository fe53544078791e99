/*
 * Robolectric tests of CastDialog with the UPnP stack from CastService and a renderer whose
 * description is fetched by URL. Setup has five steps: clear the shared CastManagerInstance state,
 * bind the service by hand, show the dialog for one video, run RetrieveRemoteDescriptors for the
 * renderer, and wait until the dialog lists exactly one device. Three tests follow: casting on a
 * click, removal from the registry, and a description that lacks a UDN. Teardown closes everything
 * and clears the shared state again, so tests never see each other's device manager or session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.CastVideo;

import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteDeviceIdentity;
import org.jupnp.model.types.UDN;
import org.jupnp.protocol.RetrieveRemoteDescriptors;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CastDialogTest {
    private RendererStandIn renderer;
    private ServiceController<CastService> service;
    private ActivityController<Activity> activity;
    private CastDialog dialog;

    @Before
    public void openCastDialogWithTheRendererFound() throws Exception {
        renderer = new RendererStandIn("Living Room TV");
        // The shared instance outlives each test, so its device manager and session are cleared
        // before the dialog is made.
        CastManagerInstance.instance.deviceManager = null;
        CastManagerInstance.instance.session = null;
        // Robolectric does not start bound services: the test plays the system's part.
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(CastService.class).create();
        // Maps CastService's component name to the binder of this service, so a later bindService
        // for CastService connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CastService.class), service.get().onBind(null));
        activity = Robolectric.buildActivity(Activity.class).setup();

        dialog = new CastDialog(activity.get(), new CastVideo("http://media.local/movie.mp4"));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The renderer answers a search: its description is read and it enters the registry.
        RemoteDevice found = new RemoteDevice(new RemoteDeviceIdentity(new UDN("living-room"), 1800,
                new URL(renderer.descriptionUrl()), null, null));
        // Runs on this thread: it fetches the description and, when that succeeds, adds the device
        // to the registry, which the dialog's list should then show.
        new RetrieveRemoteDescriptors(service.get().upnpService, found).run();
        waitFor(() -> dialog.adapter.getData().size() == 1);
    }

    @After
    public void close() {
        dialog.dismiss();
        activity.pause().stop().destroy();
        service.destroy();
        renderer.stop();
        CastManagerInstance.instance.deviceManager = null;
        CastManagerInstance.instance.session = null;
    }

    @Test
    public void clickingAFoundRendererCastsTheVideoToItAndClosesTheDialog() throws Exception {
        // The list is the first child of the dialog's content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Measuring and laying out creates the view holders; without them
        // findViewHolderForAdapterPosition would find nothing to click.
        list.measure(0, 0);
        list.layout(0, 0, 600, 400);
        assertEquals("Living Room TV", dialog.adapter.getData().get(0).name);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Casting completes outside the main thread. The test waits until the renderer reports
        // PLAYING, then checks the URI it received.
        waitFor(() -> "PLAYING".equals(renderer.state));
        assertEquals("http://media.local/movie.mp4", renderer.currentUri);
        // The dialog is expected to close within 500 ms of main-looper time after the cast starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRendererThatGoesAwayLeavesTheList() throws Exception {
        // Removing the device from the registry must empty the dialog's list within the wait.
        service.get().upnpService.getRegistry().removeDevice(new UDN("Living-Room-TV"));
        waitFor(() -> dialog.adapter.getData().isEmpty());
    }

    @Test
    public void aRendererWhoseDescriptionLacksItsUdnIsNotListed() throws Exception {
        MockWebServer broken = new MockWebServer();
        broken.enqueue(new MockResponse().setHeader("Content-Type", "text/xml").setBody(
                "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major>"
                        + "<minor>0</minor></specVersion><device><deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                        + "<friendlyName>No UDN</friendlyName></device></root>"));
        new RetrieveRemoteDescriptors(service.get().upnpService, new RemoteDevice(new RemoteDeviceIdentity(
                new UDN("no-udn"), 1800, broken.url("/description.xml").url(), null, null))).run();
        // The description is read and fails validation ("Device has no UDN"): nothing is registered.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one fetch of the description happened. Both the registry and the list still hold
        // only the device added in setup.
        assertEquals(1, broken.getRequestCount());
        assertEquals(1, service.get().upnpService.getRegistry().getRemoteDevices().size());
        assertEquals(1, dialog.adapter.getData().size());
        broken.shutdown();
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs 100 rounds of 50 ms. Idling after each sleep lets callbacks posted from other
        // threads run. If the condition is still false at the end, the assertion fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
