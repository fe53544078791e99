/*
 * A Robolectric walk through the WebDAV settings. The dialog from the user page refuses to save an
 * empty address, then stores address, user and password as JSON under webdav_sync and shows them
 * again when reopened. A restore from the backup screen must then call the saved address with
 * Basic credentials, and the server's 404 must end in the no-backup toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.BackupActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.orhanobut.hawk.Hawk;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebDavDialogTest {
    @Test
    public void settingsSavedFromProfileAreReadByRestore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_user).performClick();
        // Runs the tasks the click posted on the main looper before the next view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvWebDav).performClick();
        WebDavDialog dialog = (WebDavDialog) ShadowDialog.getLatestDialog();
        // An empty address must leave the dialog open, raise the address toast and store nothing.
        dialog.findViewById(R.id.tvWebDavSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请务必填入WebDav地址", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(Hawk.get("webdav_sync"));

        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404));
        dialog.urlInput.setText(server.url("/dav").toString());
        dialog.usernameInput.setText("u");
        dialog.passwordInput.setText("p");
        dialog.findViewById(R.id.tvWebDavSave).performClick();
        assertFalse(dialog.isShowing());
        // The entered /dav is stored as /dav/, with a trailing slash.
        assertEquals("{\"url\":\"" + server.url("/dav/") + "\",\"username\":\"u\",\"password\":\"p\"}", Hawk.get("webdav_sync"));
        main.findViewById(R.id.tvWebDav).performClick();
        dialog = (WebDavDialog) ShadowDialog.getLatestDialog();
        assertEquals(server.url("/dav/") + " u p", dialog.urlInput.getText() + " " + dialog.usernameInput.getText() + " " + dialog.passwordInput.getText());

        main.findViewById(R.id.tvBackup).performClick();
        // Robolectric only records the intent the backup click starts, so the test builds
        // BackupActivity from it.
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        backup.findViewById(R.id.tvRestore).performClick();
        RecordedRequest request = server.takeRequest();
        // The restore asks for Player/ under the saved address, and dTpw is the Base64 of u:p, so
        // the credentials go with the very first request.
        assertEquals("/dav/Player/ Basic dTpw", request.getPath() + " " + request.getHeader("Authorization"));
        // Polls for up to 50 × 100 ms = 5 s, idling the main looper each round so a toast posted
        // from another thread gets shown; the assertion below fails if it never comes.
        for (int i = 0; i < 50 && !"没有找到WebDav备份".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("没有找到WebDav备份", ShadowToast.getTextOfLatestToast());
        server.shutdown();
    }
}
