/*
 * Robolectric tests of TaskRunnable, which runs a different job depending on its kind number and
 * the object it is given. Kind 1 on a BackupActivity restores settings and the database from a
 * WebDAV folder served by MockWebServer. Kind 21 shuts down a player's work, 25 starts danmaku, 16
 * resets the drive list, and 28 reports the overlay permission. Each test calls run() on the test
 * thread, idles the main looper where results are posted there, and checks toasts, stored settings
 * or the database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.github.catvod.crawler.Spider;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.startup.DatabaseTask;
import com.github.tvbox.osc.ui.activity.BackupActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionFragment;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Serves a backup folder under /dav/Player/ that answers only requests carrying the expected
     * Authorization header; everything else gets 404. PROPFIND gets 207, the sqlite file returns
     * the given bytes, and the hawk file exists only when withHawk is true. The method returns the
     * latest toast after the restore.
     */
    private String restoreFrom(boolean withHawk, byte[] sqlite) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                boolean found = path.equals("/dav/Player/") || path.equals("/dav/Player/sqlite") || withHawk && path.equals("/dav/Player/hawk");
                if (!found || !"Basic dTpw".equals(request.getHeader("Authorization"))) {
                    return new MockResponse().setResponseCode(404);
                }
                if (request.getMethod().equals("PROPFIND")) {
                    return new MockResponse().setResponseCode(207);
                }
                return path.endsWith("sqlite") ? new MockResponse().setBody(new Buffer().write(sqlite))
                        : new MockResponse().setBody("{\"home_api\":\"java.lang.String##\\\"http://site/api\\\"\",\"cipher_key\":\"k1\"}");
            }
        });
        // The WebDAV settings are JSON stored in Hawk under webdav_sync, with the url pointing at
        // the server's /dav/ root.
        Hawk.put("webdav_sync", "{\"url\":\"" + server.url("/dav/") + "\",\"username\":\"u\",\"password\":\"p\"}");
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // A loading dialog is shown before the run so the test can check that the task closes it.
        Holders.loadingDialog.showLoadingDialog(activity, "...", null);
        new TaskRunnable(activity, 1).run();
        // run() is synchronous, so every request has been made before the server shuts down.
        // Results posted to the main looper appear only after it is idled.
        server.shutdown();
        shadowOf(Looper.getMainLooper()).idle();
        // The loading dialog goes on every path.
        assertNull(Holders.loadingDialog.value);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void webDavRestoreBringsBackSettingsAndHistory() throws Exception {
        // Builds a backup database with one watch record and one drive row.
        File backup = Files.createTempFile("backup", ".db").toFile();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(backup, null);
        db.execSQL("create table vodRecord (name text)");
        db.execSQL("insert into vodRecord values ('Movie')");
        db.execSQL("create table storageDrive (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `configJson` TEXT)");
        db.execSQL("insert into storageDrive (name, type) values ('/sdcard/Restored', 0)");
        db.close();
        // This drive is stored before the restore. Afterwards the table holds only the restored
        // drive and the one added later, so the old drive does not survive.
        DriveStore.addItem("/sdcard/Old", DriveType.LOCAL, null);
        assertEquals("恢复成功", restoreFrom(true, Files.readAllBytes(backup.toPath())));
        // The drive list reads the restored file, and a drive added now is kept in it.
        assertEquals("/sdcard/Restored", Robolectric.buildActivity(DriveActivity.class).setup().get().folderList.get(0).name);
        DriveStore.addItem("/sdcard/New", DriveType.LOCAL, null);
        assertEquals("http://site/api", Hawk.get("home_api"));
        // The cipher key lands in its own preferences file. It is not kept in Hawk's store and
        // never appears in the log.
        assertEquals("k1", App.instance.getSharedPreferences("crypto.KEY_256", 0).getString("cipher_key", null));
        assertFalse(App.instance.getSharedPreferences("Hawk2", 0).contains("cipher_key"));
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("cipher_key")));
        SQLiteDatabase restored = SQLiteDatabase.openDatabase(App.instance.getDatabasePath(DatabaseTask.NAME).getPath(), null, 0);
        Cursor cursor = restored.rawQuery("select name from vodRecord", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("Movie", cursor.getString(0));
        cursor.close();
        // Two rows: /sdcard/Restored and /sdcard/New.
        assertEquals(2, restored.rawQuery("select name from storageDrive", null).getCount());
        restored.close();
    }

    @Test
    public void partialBackupRestoresNothing() throws Exception {
        File db = App.instance.getDatabasePath(DatabaseTask.NAME);
        // Without the hawk file the backup counts as incomplete. The one-byte sqlite must not
        // replace the local database, whose size stays the same.
        long size = db.length();
        assertEquals("没有找到WebDav备份", restoreFrom(false, new byte[]{1}));
        assertNull(Hawk.get("home_api"));
        assertEquals(size, db.length());
    }

    @Test
    public void restoreWithoutWebDavAsksForIt() {
        // No webdav_sync is saved, and the activity is built without setup.
        new TaskRunnable(Robolectric.buildActivity(BackupActivity.class).get(), 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先配置WebDav", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerCleanupStopsTasksBeforeReleasing() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        boolean[] done = new boolean[2];
        Spider spider = new Spider() {
            @Override
            public void destroy() {
                done[1] = true;
            }
        };
        // done[0] records whether the executor was already shut down when the release step ran,
        // which proves the order. done[1] records that the spider was destroyed.
        new TaskRunnable(new Shutdown(executor, () -> done[0] = executor.isShutdown(), spider), 21).run();
        assertTrue(done[0]);
        assertTrue(done[1]);
    }

    @Test
    public void danmakuFollowsThePlayerOncePrepared() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        long[] started = {-1};
        boolean[] prepared = {false};
        // The player always reports that it is playing, at 42000 ms.
        MyVideoView player = new MyVideoView(activity) {
            @Override
            public boolean isPlaying() {
                return true;
            }

            @Override
            public long getCurrentPosition() {
                return 42000;
            }
        };
        player.danmakuView = new DanmakuView(activity) {
            @Override
            public boolean isPrepared() {
                return prepared[0];
            }

            @Override
            public void start(long position) {
                started[0] = position;
            }
        };
        // While the danmaku view is unprepared, start is never called.
        new TaskRunnable(player, 25).run();
        assertEquals(-1, started[0]);
        prepared[0] = true;
        new TaskRunnable(player, 25).run();
        assertEquals(42000, started[0]);
    }

    @Test
    public void driveListResetsToTheFirstDrive() {
        DriveActivity activity = Robolectric.buildActivity(DriveActivity.class).setup().get();
        Spinner spinner = ((DriveViews) activity.sortViews).spinner;
        // Two entries with the second one selected, so a reset to index 0 is visible.
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        spinner.setSelection(1);
        // queryThumbnail is stubbed out so the task does no thumbnail work.
        DriveTaskHolder task = new DriveTaskHolder() {
            @Override
            public void queryThumbnail() {
            }
        };
        task.activity = activity;
        new TaskRunnable(task, 16).run();
        assertEquals(0, spinner.getSelectedItemPosition());
    }

    /**
     * Adds a PermissionFragment to a live activity, sets the static callback and the overlay
     * grant, runs kind 28, and returns what the callback received.
     */
    private String permissionResult(boolean granted) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionFragment fragment = new PermissionFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "perm").commitNow();
        String[] result = new String[1];
        PermissionFragment.onPermissionResult = new OnPermissionResult() {
            public void onGranted() {
                result[0] = "granted";
            }

            public void onDenied(String reason) {
                result[0] = reason;
            }
        };
        ShadowSettings.setCanDrawOverlays(granted);
        new TaskRunnable(fragment, 28).run();
        // Applies the fragment's removal so that isAdded can be checked.
        activity.getFragmentManager().executePendingTransactions();
        // The callback is told once, then dropped with the fragment.
        assertNull(PermissionFragment.onPermissionResult);
        assertFalse(fragment.isAdded());
        return result[0];
    }

    @Test
    public void floatPermissionGrantedIsReported() {
        assertEquals("granted", permissionResult(true));
    }

    @Test
    public void floatPermissionDeniedIsReported() {
        assertEquals("No permission exception. You need to turn on overlay permissions.", permissionResult(false));
    }
}
