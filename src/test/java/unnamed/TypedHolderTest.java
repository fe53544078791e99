/*
 * Robolectric tests of TypedHolder, whose kind number picks what it serves: DoH names and index,
 * the shared loading dialog, cache expiry, theme and ad filter options, storage permission
 * results, and parse results for the play screen. Static members read shared state from Holders
 * and Hawk, so each test sets the state it needs. The DoH value is restored after every test.
 * Toast checks go through toast(), which idles the main looper first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;


import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Doh;
import com.github.tvbox.osc.ui.activity.ApiActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    /**
     * The toast shown when storage permission is denied for good.
     */
    private static final String DENIED_FOR_GOOD = "获取存储权限失败,请在系统设置中开启";
    /**
     * JUnit makes a new instance for each test, so this captures the DoH value before the test
     * changes it, and tearDown puts it back.
     */
    private final Object savedCustomDoh = Holders.doh.value;

    @After
    public void tearDown() {
        Holders.doh.value = savedCustomDoh;
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void dohListHasBuiltInsThenCustomEntriesOnce() {
        Holders.doh.value = null;
        // With no custom list, only the four built-in names appear.
        assertEquals(Arrays.asList("系统", "腾讯", "阿里", "360"), TypedHolder.getDohNames());
        // Custom entries come back from Hawk as Doh; one has a built-in's URL.
        Hawk.put("doh_list", new ArrayList<>(Arrays.asList(
                new Doh().name("My Tencent").url("https://doh.pub/dns-query"),
                new Doh().name("Google").url("https://dns.google/dns-query"))));
        Holders.doh.value = Hawk.get("doh_list");
        // The built-in that shares My Tencent's URL is left out. The custom entries follow the
        // remaining built-ins in stored order.
        assertEquals(Arrays.asList("系统", "阿里", "360", "My Tencent", "Google"), TypedHolder.getDohNames());
    }

    @Test
    public void savedDohIndexFallsBackToSystem() {
        Holders.doh.value = null;
        // With nothing saved, the index is 0, the system entry.
        assertEquals(0, TypedHolder.getDohIndex());
        Hawk.put("doh", new Gson().toJson(new Doh().name("阿里").url("https://dns.alidns.com/dns-query")));
        // The saved DoH maps to its position among the built-ins, index 2.
        assertEquals(2, TypedHolder.getDohIndex());
    }

    @Test
    public void sharedLoadingDialogShowsCancelsAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] cancelled = new boolean[1];
        // Shows the shared dialog with a cancel hook. The hook runs once the cancel is processed
        // on the main looper.
        Holders.loadingDialog.showLoadingDialog(activity, "Loading...", () -> cancelled[0] = true);
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading...", ((TextView) dialog.findViewById(R.id.loadingMsg)).getText().toString());
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        // Dismissing through TypedHolder hides the dialog and clears the shared value.
        TypedHolder.dismissLoadingDialog();
        assertNull(Holders.loadingDialog.value);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cacheExpiryChoicesSaveTimeAndToggleClearButton() {
        CacheHolder holder = new CacheHolder();
        int[] time = new int[1];
        // The owner receives the chosen days. The clear button and label are plain views so their
        // visibility and text can be read.
        holder.owner = (CacheOwner) days -> time[0] = days;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        holder.clearButton = new View(activity);
        holder.label = new TextView(activity);
        TypedHolder option = new TypedHolder(holder, 7);
        assertEquals("自定义", option.getOptionLabel(2));
        // Option 2, custom, stores 1 day here. The label reads one day and the clear button is
        // shown.
        option.applyOption(2, 2);
        assertEquals(1, (int) Hawk.get("cache_time"));
        assertEquals(1, time[0]);
        assertEquals("1天", holder.label.getText().toString());
        assertEquals(View.VISIBLE, holder.clearButton.getVisibility());
        assertEquals("永不过期", option.getOptionLabel(1));
        // Option 1 stores -1, never expires, and hides the clear button.
        option.applyOption(1, 1);
        assertEquals(-1, (int) Hawk.get("cache_time"));
        assertEquals(-1, time[0]);
        assertEquals(View.GONE, holder.clearButton.getVisibility());
        assertEquals("禁用", option.getOptionLabel(0));
        // Option 0 stores 0.
        option.applyOption(0, 0);
        assertEquals(0, (int) Hawk.get("cache_time"));
        assertEquals(0, time[0]);
    }

    @Test
    public void themeChoiceIsSavedAndNamed() {
        ThemeSettings settings = new ThemeSettings();
        settings.themeView = new ThemeSettings.Row();
        settings.themeView.label = new TextView(Robolectric.buildActivity(Activity.class).get());
        // Kind 26 saves the chosen index as theme_select and writes its name into the row's label.
        TypedHolder option = new TypedHolder(settings, 26);
        assertEquals("绿色", option.getOptionLabel(2));
        option.applyOption(1, 1);
        assertEquals(1, (int) Hawk.get("theme_select"));
        assertEquals("蓝色", settings.themeView.label.getText().toString());
    }

    @Test
    public void adFilterModeIsSavedAndNamed() {
        AdSettings settings = new AdSettings();
        settings.adText = new TextView(Robolectric.buildActivity(Activity.class).get());
        // Kind 8 saves the index as play_ad_type and writes its name into the text view.
        TypedHolder option = new TypedHolder(settings, 8);
        assertEquals("通用+订阅", option.getOptionLabel(3));
        option.applyOption(2, 2);
        assertEquals(2, (int) Hawk.get("play_ad_type"));
        assertEquals("M3U8通用", settings.adText.getText().toString());
    }

    @Test
    public void storageGrantedHidesTheApiScreenRow() {
        ApiActivity activity = Robolectric.buildActivity(ApiActivity.class).setup().get();
        View row = activity.findViewById(R.id.sourceStoragePermission);
        // Kind 2 wraps an ActivityHolder. onGranted(false) leaves the row shown; onGranted(true)
        // shows a toast and hides the row.
        TypedHolder result = new TypedHolder(new ActivityHolder(activity), 2);
        result.onGranted(false);
        assertEquals(View.VISIBLE, row.getVisibility());
        result.onGranted(true);
        assertEquals("已获得存储权限", toast());
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void storageGrantedRefreshesThePermissionRow() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionView view = new PermissionView(app, null);
        assertEquals(View.VISIBLE, view.getVisibility());
        // The permission is granted first, so the view's refresh sees it and hides the view.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new TypedHolder(view, 1).onGranted(true);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void storageDeniedOnceOnlyToastsForGoodOpensSettings() {
        ApiActivity activity = Robolectric.buildActivity(ApiActivity.class).setup().get();
        ArrayList<String> perms = new ArrayList<>(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        TypedHolder result = new TypedHolder(new ActivityHolder(activity), 2);
        // Denied once: only a toast, and no settings screen opens. Denied for good: the app
        // details settings page for this package opens.
        result.onDenied(perms, false);
        assertEquals("获取存储权限失败", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        result.onDenied(perms, true);
        assertEquals(DENIED_FOR_GOOD, toast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }

    @Test
    public void storageDeniedFromAppContextOpensSettingsInNewTask() {
        Application app = RuntimeEnvironment.getApplication();
        // An application context has no activity task, so the settings intent needs
        // FLAG_ACTIVITY_NEW_TASK to start.
        new TypedHolder(new PermissionView(app, null), 1).onDenied(new ArrayList<>(), true);
        assertEquals(DENIED_FOR_GOOD, toast());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Registers the URL with the shadow media player, then builds the play screen.
     */
    private static PlayActivity playScreen(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return Robolectric.buildActivity(PlayActivity.class).setup().get();
    }

    @Test
    public void parsedUrlPlaysWithHeadersAndNamesTheParser() {
        PlayActivity activity = playScreen("http://127.0.0.1:1/a.m3u8");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "tv");
        TypedHolder callback = new TypedHolder(activity, 6);
        // Kind 6 plays the URL with the given headers and shows a toast naming the parser.
        callback.onParseResult("http://127.0.0.1:1/a.m3u8", "jx1", headers);
        assertEquals("解析来自:jx1", toast());
        assertEquals("http://127.0.0.1:1/a.m3u8", ReflectionHelpers.getField(activity.player, "mUrl"));
        assertEquals(headers, ReflectionHelpers.getField(activity.player, "mHeaders"));
        assertFalse(activity.redirected);
    }

    @Test
    public void redirectedParseIsMarkedWithoutNamingTheParser() {
        PlayActivity activity = playScreen("http://127.0.0.1:1/b.mp4");
        // The name "302" marks the result as a redirect: there is no toast and redirected is set,
        // but the URL still plays.
        new TypedHolder(activity, 6).onParseResult("http://127.0.0.1:1/b.mp4", "302", new HashMap<>());
        assertNull(toast());
        assertTrue(activity.redirected);
        assertEquals("http://127.0.0.1:1/b.mp4", ReflectionHelpers.getField(activity.player, "mUrl"));
    }

    @Test
    public void parseFailureIsToasted() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        new TypedHolder(activity, 6).onParseFailed();
        assertEquals("解析错误", toast());
    }
}
