package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.ui.activity.ApiActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CropFragmentTest {
    @Test
    public void localServerUrlAndLiveChannelTitle() {
        assertEquals("http://127.0.0.1:" + LocalServer.port + "/proxy?go=1", CropFragment.getInstance().buildUrl("proxy?go=1"));
        LivePlayActivity live = Robolectric.buildActivity(LivePlayActivity.class).get();
        CropFragment title = new CropFragment(live, 0);
        live.liveChannel = new LiveChannelItem("CCTV1", 1, 3);
        assertEquals("CCTV1&&[2/3]", title.getChannelTitle());
        live.liveChannel = new LiveChannelItem("CCTV1", 0, 0);
        assertEquals("CCTV1&&[1/1]", title.getChannelTitle());
        live.liveChannel = null;
        assertEquals("&&[1/1]", title.getChannelTitle());
    }

    private DriveActivity driveScreen() {
        DriveActivity activity = Robolectric.buildActivity(DriveActivity.class).setup().get();
        activity.folderAdapter = new BaseQuickAdapter<DriveFolderFile, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, DriveFolderFile item) {
            }
        };
        ((DriveViews) activity.target).target = new View(activity);
        ((DriveViews) activity.target).view = new View(activity);
        activity.refresh();
        return activity;
    }

    private String playedUrl(DriveActivity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started.getStringExtra("url");
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void deleteModeDeletesTheClickedDriveById() {
        DriveStore.addItem("/sdcard/A", DriveType.LOCAL, null);
        DriveStore.addItem("/sdcard/B", DriveType.LOCAL, null);
        DriveActivity activity = driveScreen();
        activity.isRoot = true;
        new CropFragment(activity, 0).onItemClick(1, null);
        assertEquals(1, DriveRegistry.getInstance().getTarget().getAll().size());
        assertEquals("/sdcard/A", DriveRegistry.getInstance().getTarget().getAll().get(0).path);
    }

    @Test
    public void localFolderOpensThenFilePlaysThenBackReturns() throws Exception {
        File root = Files.createTempDirectory("drive").toFile();
        new File(root, "show").mkdir();
        new File(root, "a.mp4").createNewFile();
        new File(root, "notes.txt").createNewFile();
        DriveStore.addItem(root.getPath(), DriveType.LOCAL, null);
        DriveActivity activity = driveScreen();
        CropFragment clicks = new CropFragment(activity, 0);
        clicks.onItemClick(0, null);
        // The back entry, the folder, then the files by name.
        assertEquals(4, activity.folderAdapter.getData().size());
        assertEquals("show", activity.folderAdapter.getItem(1).name);
        clicks.onItemClick(3, null);
        assertEquals("Media Unsupported", waitToast());
        clicks.onItemClick(2, null);
        assertEquals(root.getPath() + "/a.mp4", playedUrl(activity));
        clicks.onItemClick(0, null);
        assertEquals(null, activity.folderPath);
        assertEquals(1, activity.folderAdapter.getData().size());
    }

    private String waitToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void alistFileIsLookedUpThenPlayed() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"raw_url\":\"" + server.url("/raw/v.mp4") + "\"}}"));
        String base = server.url("/").toString();
        DriveStore.addItem(base, DriveType.ALISTWEB, "{\"url\":\"" + base + "\",\"password\":\"pw\"}");
        DriveActivity activity = driveScreen();
        activity.folderList.get(0).version = 3;
        CropFragment clicks = new CropFragment(activity, 0);
        clicks.onItemClick(0, null);
        DriveFolderFile file = new DriveFolderFile(activity.folderAdapter.getItem(0).getDriveData());
        file.name = "v.mp4";
        file.isFile = true;
        file.fileType = "mp4";
        file.parentFolder = activity.folderPath.parentFolder;
        activity.folderAdapter.addData(file);
        clicks.onItemClick(1, null);
        assertEquals(server.url("/raw/v.mp4").toString(), playedUrl(activity));
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/fs/get", request.getPath());
        assertEquals("/v.mp4", new JSONObject(request.getBody().readUtf8()).getString("path"));
        server.shutdown();
    }

    @Test
    public void vodErrorRetryStopAndShortClipAd() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        activity.errorView = new View(activity);
        activity.emptyView = new View(activity);
        activity.loadingView = new View(activity);
        activity.adView = new TextView(activity);
        boolean[] played = new boolean[1];
        activity.adHandler = new AdHandler() {
            public boolean isReady() {
                return true;
            }

            public void play() {
                played[0] = true;
            }
        };
        CropFragment control = new CropFragment(new ContentHolder(activity), 0);
        control.onError();
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals("视频播放出错", waitToast());
        activity.url = "http://127.0.0.1:1/v.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.url), new ShadowMediaPlayer.MediaInfo(30000, 0));
        control.onPlaybackRetry();
        assertEquals(View.GONE, activity.errorView.getVisibility());
        control.onStopPlayback();
        assertFalse(control.isPlaying());
        // A clip shorter than a minute is taken for an ad.
        control.onReleasePlayer();
        assertEquals("疑似广告", activity.adView.getText().toString());
        assertTrue(played[0]);
    }

    @Test
    public void apiTitleChangeReachesTheScreen() {
        ApiActivity activity = Robolectric.buildActivity(ApiActivity.class).setup().get();
        new CropFragment(activity, 0).onTitle("My API");
        assertEquals("My API", ActivityStack.title);
        assertEquals("My API", activity.getTitle().toString());
    }
}
