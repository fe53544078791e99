/*
 * Tests the main screen's config loading and the API history against a MockWebServer whose
 * dispatcher answers by path. setUp starts the server, detaches main screens left by other test
 * classes from EventBus and clears the shared ConfigCenter sources and home site. Tests then start
 * MainActivity and poll the main looper until the home grid shows the expected list. The siteName
 * field is read on the server's threads to switch the config between a normal answer and a 404.
 * Further tests cover the site picker, the retry dialog, the API edit dialog, history order,
 * concurrent loads and a config with missing fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.ApiActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final MockWebServer server = new MockWebServer();
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    // What the server answers: the config's name for its first site (null: 404), the site lists.
    private volatile String siteName = "A site";

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/api.json":
                        // Null makes the config fetch fail with 404, used to reach the retry
                        // dialog.
                        return siteName == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(config(siteName));
                    case "/bare.json":
                        return new MockResponse().setBody("{\"wallpaper\":\"http://127.0.0.1/wp\"}");
                    case "/a":
                        return new MockResponse().setBody("{\"list\":[{\"vod_id\":\"1\",\"vod_name\":\"Movie one\"},{\"vod_id\":\"2\",\"vod_name\":\"Movie two\"}]}");
                    default:
                        // Any other path, including site b's /b API, gets an XML list with one
                        // video.
                        return new MockResponse().setBody("<rss><list><video><id>9</id><name>Show</name></video></list></rss>");
                }
            }
        });
        server.start();
        // Main screens that other test classes left open would reload the home too, from this server.
        for (Activity left : ActivityStack.getActivities()) {
            // The first fragment of each leftover main screen is unregistered so config events
            // from these tests do not reload those screens.
            if (left instanceof MainActivity) EventBus.getDefault().unregister(((MainActivity) left).fragments.get(0));
        }
        ConfigCenter.get().clearSourceBeanList();
        ConfigCenter.get().homeSourceBean = null;
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.shutdown();
    }

    static void waitFor(BooleanSupplier done) {
        // Unlike the player test this only idles, without moving the clock, and sleeps 20 ms a
        // round, for up to 1000 rounds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private String config(String name) {
        // Three parsers with names only and two sites: "a", type 1 with a JSON API, and "b", type
        // 0, not searchable.
        return "{\"logo\":\"\",\"parses\":[{\"name\":\"P1\"},{\"name\":\"P2\"},{\"name\":\"P3\"}],\"sites\":[{\"key\":\"a\",\"name\":\"" + name + "\",\"type\":1,\"api\":\"" + server.url("/a") + "\"},"
                + "{\"key\":\"b\",\"name\":\"B site\",\"type\":0,\"api\":\"" + server.url("/b") + "\",\"searchable\":0}]}";
    }

    private RecyclerView grid() {
        return main.findViewById(R.id.mGridView);
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @Test
    public void homeShowsTheConfigAndTheHomeSiteList() {
        HistoryStore.addHistory(server.url("/api.json").toString());
        // With show_source on, the title shows the home site's name instead of the app's name.
        Hawk.put("show_source", true);
        start();
        waitFor(() -> grid().getAdapter().getItemCount() == 2);
        assertEquals("A site", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        assertEquals(2, ConfigCenter.get().getSourceBeanList().size());
        // Loading stores the first site's key as the home API.
        assertEquals("a", Hawk.get("home_api", ""));

        // The title opens the site picker; its filter narrows the list; a pick reloads the home.
        main.findViewById(R.id.tvName).performClick();
        SubtitleSelectorDialog picker = (SubtitleSelectorDialog) ShadowDialog.getLatestDialog();
        // The filter "b s" matches only "B site", so one row is left.
        picker.searchInput.setText("b s");
        RecyclerView list = picker.findViewById(R.id.list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a site stores its key and reloads the home, whose XML list has one video.
        waitFor(() -> "b".equals(Hawk.get("home_api", "")) && grid().getAdapter().getItemCount() == 1);
        assertFalse(picker.isShowing());
        assertEquals("B site", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        // Reopened, the picker marks the site in use in the filtered list too.
        main.findViewById(R.id.tvName).performClick();
        picker = (SubtitleSelectorDialog) ShadowDialog.getLatestDialog();
        picker.searchInput.setText("b s");
        list = picker.findViewById(R.id.list);
        shadowOf(Looper.getMainLooper()).idle();
        // The selection mark follows the site in use, not the row's place in the full list.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }

    @Test
    public void failedLoadAsksToRetry() {
        HistoryStore.addHistory(server.url("/api.json").toString());
        siteName = null;
        start();
        // The failed load shows a confirm dialog asking to retry.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog retry = ShadowDialog.getLatestDialog();
        // The config is restored before confirming, so the retry loads the two movies.
        siteName = "A site";
        retry.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> grid().getAdapter().getItemCount() == 2);
        assertFalse(retry.isShowing());
        // Without show_source the title is the app's name.
        assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void apiDialogSavesTheUrlAndReloadsTheHome() {
        start();
        ApiActivity api = SettingsTest.openFromProfile(main, R.id.tvApi, ApiActivity.class);
        api.findViewById(R.id.tvApiEdit).performClick();
        ApiEditDialog dialog = (ApiEditDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting an empty URL keeps the dialog and shows this toast.
        assertEquals(api.getString(R.string.api_url_empty), ShadowToast.getTextOfLatestToast());

        new SwitchDispatcher(dialog, 0).onChoosePath("", new java.io.File("/storage/emulated/0/a/api.json"));
        assertEquals("clan://localhost/a/api.json", dialog.urlInput.getText().toString());
        dialog.urlInput.setText(server.url("/api.json").toString());
        dialog.nameInput.setText("Mine");
        dialog.findViewById(R.id.tvSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        waitFor(() -> grid().getAdapter().getItemCount() == 2);
        // The submitted URL and name become the home site's.
        assertEquals(server.url("/api.json").toString(), ConfigCenter.get().getHomeSite().getUrl());
        assertEquals("Mine", ConfigCenter.get().getHomeSite().getName());
        // A pick from the history keeps no other API's name: the history holds URLs only.
        int served = server.getRequestCount();
        api.findViewById(R.id.tvApiHistory).performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
        // A history pick has only a URL, so the name is set to that URL.
        assertEquals(server.url("/api.json").toString(), ConfigCenter.get().getHomeSite().getName());
        // The pick reloads the config and the home list: the list shows again once both are read.
        waitFor(() -> server.getRequestCount() == served + 2);
        waitFor(() -> grid().isShown());
    }

    @Test
    public void historyPutsTheLatestFirstOnce() {
        HistoryStore.addHistory("http://127.0.0.1/1");
        HistoryStore.addHistory("http://127.0.0.1/2");
        // Adding an entry already present moves it to the front instead of adding it twice.
        HistoryStore.addHistory("http://127.0.0.1/1");
        assertEquals(List.of("http://127.0.0.1/1", "http://127.0.0.1/2"), HistoryStore.getHistory());
        new ControllerHub(10, null, null).removeHistory("http://127.0.0.1/1");
        assertEquals(List.of("http://127.0.0.1/2"), HistoryStore.getHistory());
    }

    @Test
    public void overlappingLoadsKeepEachEntryOnce() throws Exception {
        HistoryStore.addHistory(server.url("/api.json").toString());
        for (int i = 0; i < 20; i++) {
            // Twenty rounds each run two loads at once; the sizes stay 2 and 3, so neither load
            // doubles the entries.
            Thread other = new Thread(() -> ConfigCenter.get().loadConfig(false));
            other.start();
            ConfigCenter.get().loadConfig(false);
            other.join();
            assertEquals(2, ConfigCenter.get().getSourceBeanList().size());
            assertEquals(3, ConfigCenter.get().getParseBeanList().size());
        }
    }

    @Test
    public void configWithMissingFieldsLoads() {
        // With no history entry added yet, loading reports failure.
        assertFalse(ConfigCenter.get().loadConfig(false));
        HistoryStore.addHistory(server.url("/bare.json").toString());
        assertTrue(ConfigCenter.get().loadConfig(false));
        // A config with only a wallpaper still loads: no sites, an empty logo and the wallpaper
        // taken.
        assertTrue(ConfigCenter.get().getSourceBeanList().isEmpty());
        assertEquals("", ConfigCenter.get().logo);
        assertEquals("http://127.0.0.1/wp", ConfigCenter.get().wallpaper);
    }
}
