/*
 * Robolectric tests of MainActivity's wallpaper handling, driven by posting RefreshEvent 42 on the
 * default EventBus. A second value of 1 loads the wallpaper URL from ConfigCenter; 0 picks an
 * image from the gallery and crops it. setUp clears the static wallpaperDrawable and the shared
 * wallpaper URL, so each test starts with no wallpaper and nothing leaks in from an earlier test.
 * Success means three things: the image is saved as file wp in the files directory, it becomes
 * wallpaperDrawable, and it is the decor view's background.
 */
package com.github.tvbox.osc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.CropActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import unnamed.ConfigCenter;
import unnamed.RefreshEvent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        BaseActivity.wallpaperDrawable = null;
        ConfigCenter.get().wallpaper = "";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Encodes a blank RGB image of the given size as PNG bytes using the JDK's ImageIO, to serve
     * or save as a test image.
     */
    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private void assertWallpaperShown() {
        assertTrue(new File(activity.getFilesDir(), "wp").exists());
        assertTrue(BaseActivity.wallpaperDrawable instanceof BitmapDrawable);
        assertSame(BaseActivity.wallpaperDrawable, activity.getWindow().getDecorView().getBackground());
    }

    @Test
    public void subscriptionWallpaperIsDownloaded() throws Exception {
        byte[] image = png(72, 128);
        Dialog loading;
        try (MockWebServer server = new MockWebServer()) {
            // The server answers the first request with the PNG bytes.
            server.enqueue(new MockResponse().setBody(new Buffer().write(image)));
            server.start();
            ConfigCenter.get().wallpaper = server.url("/wp.png").toString();
            EventBus.getDefault().post(new RefreshEvent(42, 1));
            // The loading dialog is expected to be showing right after the post, before the
            // download ends.
            loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // The test sleeps while waiting, so the download finishes outside the main thread. It
            // polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time so
            // the result can be applied.
            for (int i = 0; i < 100 && BaseActivity.wallpaperDrawable == null; i++) {
                Thread.sleep(50);
                shadowOf(activity.getMainLooper()).idle();
            }
            // The request path must carry a size=720x1280 query after the configured path.
            assertEquals("/wp.png?size=720x1280", server.takeRequest().getPath());
        }
        // This is checked after the server has closed: once the wallpaper is set, the dialog must
        // be gone.
        assertFalse(loading.isShowing());
        // The saved file must hold exactly the served bytes, not a re-encoded image.
        assertArrayEquals(image, Files.readAllBytes(new File(activity.getFilesDir(), "wp").toPath()));
        assertWallpaperShown();
    }

    @Test
    public void noSubscriptionWallpaperSaysSo() {
        // setUp left the URL empty, so the subscription path should only show a toast.
        EventBus.getDefault().post(new RefreshEvent(42, 1));
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("当前订阅没有配置壁纸", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryWallpaperIsCropped() throws Exception {
        // Value 0 opens a chooser for a picture. The shadow records that intent instead of
        // starting anything.
        EventBus.getDefault().post(new RefreshEvent(42, 0));
        ShadowActivity main = shadowOf(activity);
        ShadowActivity.IntentForResult pick = main.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File picked = new File(activity.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), png(400, 400));
        // Delivering the picked file as the chooser's result should make main start CropActivity
        // for a result.
        main.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = main.getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // CropActivity is built from the intent main sent. Its OK button sets the result that is
        // then handed back to main.
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        cropActivity.findViewById(R.id.btn_crop_ok).performClick();
        ShadowActivity cropShadow = shadowOf(cropActivity);
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        main.receiveResult(crop.intent, Activity.RESULT_OK, cropShadow.getResultIntent());
        assertWallpaperShown();
        // The square image is cut to the screen's aspect ratio.
        Bitmap wp = ((BitmapDrawable) BaseActivity.wallpaperDrawable).getBitmap();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A 400×400 pick keeps height 400, and its width becomes 400 × screen width / screen
        // height. A 1080×1920 screen, for example, gives 225.
        assertEquals(400, wp.getHeight());
        assertEquals(Math.round(400f * dm.widthPixels / dm.heightPixels), wp.getWidth());
    }
}
