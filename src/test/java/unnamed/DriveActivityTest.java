/*
 * Exercises the drive browser on three kinds of storage: a local temp folder, a WebDAV server and
 * an Alist server, the last two served by MockWebServer. Each test registers a drive through
 * DriveStore, opens DriveActivity, clicks entries through the adapter's listener and reads the
 * shown names back by polling. Tests check sorting, opening folders, the back entry, the requests
 * sent with their credentials, the play intent for a file, and deleting a drive. Every test opens
 * a screen, which tearDown destroys together with the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DriveActivityTest {
    private ActivityController<DriveActivity> screen;
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        screen.destroy();
        server.shutdown();
    }

    private DriveActivity open(Intent intent) {
        screen = Robolectric.buildActivity(DriveActivity.class, intent).setup();
        return screen.get();
    }

    private static void click(DriveActivity activity, int position) {
        // Calls the adapter's click listener directly with a null view, so no item view needs to
        // be laid out first.
        activity.folderAdapter.getOnItemClickListener().onItemClick(activity.folderAdapter, null, position);
    }

    // Names shown, once the list has `count` entries.
    private static List<String> shown(DriveActivity activity, int count) throws InterruptedException {
        // Polls for at most 50 rounds of 100 ms, idling the main looper so posted list updates
        // run.
        for (int i = 0; i < 50 && activity.folderAdapter.getData().size() != count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns the names even when the count was never reached, so the caller's assertion fails
        // showing the actual list. The back entry has a null name.
        List<String> names = new ArrayList<>();
        for (DriveFolderFile entry : activity.folderAdapter.getData()) {
            names.add(entry.name);
        }
        return names;
    }

    private static Intent played(DriveActivity activity) throws InterruptedException {
        // Returns the first started-activity intent found within about 5 seconds, or null if none
        // was started.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void localFolderBrowseSortAndPlay() throws Exception {
        File root = Files.createTempDirectory("drive").toFile();
        new File(root, "show").mkdir();
        new File(root, "show/e1.mkv").createNewFile();
        new File(root, "a.mp4").createNewFile();
        new File(root, "notes.txt").createNewFile();
        DriveStore.addItem(root.getPath(), DriveType.LOCAL, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drive screen is reached from the user tab: the tab is opened first and its drive
        // entry clicked once the looper has run.
        main.findViewById(R.id.nav_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvDrive).performClick();
        DriveActivity activity = open(shadowOf(main).getNextStartedActivity());
        // At the drive level each local drive is listed by its path.
        assertEquals(List.of(root.getPath()), shown(activity, 1));

        click(activity, 0);
        // The back entry, the folder, then the files by name.
        assertEquals(Arrays.asList(null, "show", "a.mp4", "notes.txt"), shown(activity, 4));
        // Clicking sort shows the spinner; option 1 is then chosen through its listener.
        activity.findViewById(R.id.tvSort).performClick();
        Spinner sort = activity.findViewById(R.id.spSort);
        sort.getOnItemSelectedListener().onItemSelected(sort, null, 1, 1);
        // Under option 1 the files swap order while the folder stays first after the back entry.
        assertEquals(Arrays.asList(null, "show", "notes.txt", "a.mp4"), shown(activity, 4));

        click(activity, 1);
        // Inside a sub-folder the sort spinner is hidden.
        assertEquals(View.GONE, sort.getVisibility());
        assertEquals(Arrays.asList(null, "e1.mkv"), shown(activity, 2));
        click(activity, 1);
        String file = root.getPath() + "/show/e1.mkv";
        // Robolectric's media player shadow needs media info registered for a path before it can
        // prepare it, here 60 s long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, played(activity)).setup().get();
        // The player got the local file path as its URL, read from the player's private field.
        assertEquals(file, ReflectionHelpers.getField(player.player, "mUrl"));
        click(activity, 0);
        // Back at the root under the chosen sort, position 2 is notes.txt, a file that cannot
        // play.
        click(activity, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Media Unsupported", ShadowToast.getTextOfLatestToast());
        // Back at the root folder returns to the list of drives and clears the current folder
        // path.
        activity.onBackPressed();
        assertNull(activity.folderPath);
        assertEquals(1, activity.folderAdapter.getData().size());
    }

    @Test
    public void webDavFolderIsListedWithCredentials() throws Exception {
        String dir = "<d:resourcetype><d:collection/></d:resourcetype>";
        // A 207 multistatus listing the folder itself, a sub-folder with an encoded space and a
        // file.
        server.enqueue(new MockResponse().setResponseCode(207).setBody("<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\">"
                + response("/dav/", dir) + response("/dav/Sub%20Dir/", dir) + response("/dav/a.mp4", "<d:resourcetype/>") + "</d:multistatus>"));
        String url = server.url("/dav").toString();
        DriveStore.addItem(url, DriveType.WEBDAV, "{\"url\":\"" + url + "\",\"username\":\"u\",\"password\":\"p\"}");
        DriveActivity activity = open(null);
        click(activity, 0);
        // The folder's own entry is dropped and "%20" is decoded, giving "Sub Dir" before the
        // file.
        assertEquals(Arrays.asList(null, "Sub Dir", "a.mp4"), shown(activity, 3));
        RecordedRequest request = server.takeRequest();
        // One PROPFIND on the folder with Depth 1 and Basic credentials built from the stored
        // username and password.
        assertEquals("PROPFIND /dav/ 1 Basic dTpw", request.getMethod() + " " + request.getPath() + " "
                + request.getHeader("Depth") + " " + request.getHeader("Authorization"));
        click(activity, 2);
        // A WebDAV file is played from the drive URL joined with its name.
        assertEquals(url + "/a.mp4", played(activity).getStringExtra("url"));
        // A second listing is queued before the sub-folder click, since each folder open sends a
        // new PROPFIND.
        server.enqueue(new MockResponse().setResponseCode(207).setBody("<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\">"
                + response("/dav/Sub%20Dir/", dir) + response("/dav/Sub%20Dir/e1.mkv", "<d:resourcetype/>") + "</d:multistatus>"));
        click(activity, 1);
        assertEquals(Arrays.asList(null, "e1.mkv"), shown(activity, 2));
    }

    private static String response(String href, String type) {
        // Wraps one href and its resource type into a DAV response element.
        return "<d:response><d:href>" + href + "</d:href><d:propstat><d:prop>" + type + "</d:prop></d:propstat></d:response>";
    }

    @Test
    public void alistFolderIsListedThenAFileLookedUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The list call returns a file and a folder; every other path answers a file
                // lookup with a raw URL.
                if (request.getPath().equals("/api/fs/list")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"content\":[{\"name\":\"v.mp4\",\"is_dir\":false},{\"name\":\"dir\",\"is_dir\":true}]}}");
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"raw_url\":\"" + server.url("/raw/v.mp4") + "\"}}");
            }
        });
        String base = server.url("/").toString();
        DriveStore.addItem(base, DriveType.ALISTWEB, "{\"url\":\"" + base + "\",\"password\":\"pw\"}");
        DriveActivity activity = open(null);
        click(activity, 0);
        // Folders come before files, the reverse of the server's order.
        assertEquals(Arrays.asList(null, "dir", "v.mp4"), shown(activity, 3));
        // The first request taken is the listing, whose JSON body carries the root path and the
        // stored password.
        JSONObject listed = new JSONObject(server.takeRequest().getBody().readUtf8());
        assertEquals("/ pw", listed.getString("path") + " " + listed.getString("password"));
        click(activity, 2);
        assertEquals(server.url("/raw/v.mp4").toString(), played(activity).getStringExtra("url"));
        // The second request looks the file up by its full path; its raw_url is what gets played.
        assertEquals("/v.mp4", new JSONObject(server.takeRequest().getBody().readUtf8()).getString("path"));
    }

    @Test
    public void deleteModeDeletesTheClickedDrive() throws Exception {
        DriveStore.addItem("/sdcard/A", DriveType.LOCAL, null);
        DriveStore.addItem("/sdcard/B", DriveType.LOCAL, null);
        DriveActivity activity = open(null);
        // In delete mode a click removes that drive instead of opening it.
        activity.findViewById(R.id.tvDelete).performClick();
        click(activity, 1);
        assertEquals(List.of("/sdcard/A"), shown(activity, 1));
        // The removal is persisted: the drive table holds only the remaining drive.
        assertEquals(1, DriveRegistry.getInstance().getDriveDao().getAll().size());
    }
}
