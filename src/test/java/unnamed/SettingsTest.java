/*
 * Tests the settings screen and the Checks2 helpers. openFromProfile clicks the Profile tab and an
 * entry, checks that the started intent names the expected screen, and builds that screen from the
 * intent; other test classes call it too. pick opens an option row, clicks an item in the alert
 * dialog it shows and returns the label text, so each setting is checked by its label and its
 * stored Hawk value. The other tests cover how saved search choices fall back to the searchable
 * sites, plus label and Douban rules.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Opens the main screen's Profile tab, clicks an entry and starts the screen it asks for. */
    static <T extends Activity> T openFromProfile(int entry, Class<T> type) {
        // Builds a fresh MainActivity for callers that have none.
        return openFromProfile(Robolectric.buildActivity(MainActivity.class).setup().get(), entry, type);
    }

    static <T extends Activity> T openFromProfile(MainActivity main, int entry, Class<T> type) {
        main.findViewById(R.id.nav_user).performClick();
        // Runs work queued by the tab switch before the entry is clicked.
        shadowOf(main.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // If nothing was started, next is null and this line throws instead of failing the
        // assertion.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String pick(Activity screen, int row, int item, int label) {
        screen.findViewById(row).performClick();
        // clickOnItem picks by position, so each item argument below is a position in that
        // dialog's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return ((TextView) screen.findViewById(label)).getText().toString();
    }

    @Test
    public void optionsOfEachHandlerAreSavedAndShown() {
        SettingsTarget screen = openFromProfile(R.id.tvSetting, SettingsTarget.class);
        // The default search thread count shows as 8, and position 1 stores and shows 2.
        assertEquals("8", ((TextView) screen.findViewById(R.id.tvSearchThread)).getText().toString());
        assertEquals("2", pick(screen, R.id.llSearchThread, 1, R.id.tvSearchThread));
        assertEquals(2, (int) Hawk.get("search_threads", 0));
        assertEquals("5倍速", pick(screen, R.id.llSpeed, 3, R.id.tvSpeed));
        assertEquals(5, Checks2.getPlaybackSpeed());
        assertEquals("通用+订阅", pick(screen, R.id.llAd, 3, R.id.tvAd));
        assertEquals(3, Checks2.getPlayAdType());
        // The live timeout saves the picked position, shown in 5-second steps.
        assertEquals("20s", pick(screen, R.id.llLiveTimeout, 3, R.id.tvLiveTimeout));
        assertEquals(3, (int) Hawk.get("live_connect_timeout", 0));
        TextView danmu = screen.findViewById(R.id.tvDanmu);
        assertEquals("关闭", danmu.getText().toString());
        // Each click flips both the stored flag and the label.
        screen.findViewById(R.id.llDanmu).performClick();
        assertEquals("开启", danmu.getText().toString());
        assertTrue(Hawk.get("danmu_open", false));
        screen.findViewById(R.id.llDanmu).performClick();
        assertEquals("关闭", danmu.getText().toString());
        assertFalse(Hawk.get("danmu_open", true));
        // For render, language and scale the stored value equals the picked position.
        assertEquals("Surface", pick(screen, R.id.llRender, 1, R.id.tvRender));
        assertEquals(1, (int) Hawk.get("play_render", 0));
        assertEquals("英文", pick(screen, R.id.llLanguage, 1, R.id.tvLanguage));
        assertEquals(1, (int) Hawk.get("language", 0));
        assertEquals("4:3", pick(screen, R.id.llScale, 2, R.id.tvScale));
        assertEquals(2, (int) Hawk.get("play_scale", 0));
        screen.findViewById(R.id.llAutoChange).performClick();
        assertTrue(Hawk.get("auto_change_source_accurate", false));
        // The player picked at position 1 stores 2, so this setting's stored value is not the
        // position.
        assertEquals("Exo", pick(screen, R.id.llPlayer, 1, R.id.tvPlayer));
        assertEquals(2, (int) Hawk.get("play_type", 1));
        assertEquals("腾讯", pick(screen, R.id.llDoh, 1, R.id.tvDoh));
        // The DoH choice is read back through TypedHolder rather than Hawk.
        assertEquals(1, TypedHolder.getDohIndex());
        // A kept cache time shows its days and the clear button.
        assertEquals("1天", pick(screen, R.id.llCache, 2, R.id.tvCache));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvClearCache).getVisibility());
        assertEquals("禁用", pick(screen, R.id.llCache, 0, R.id.tvCache));
        assertEquals(0, (int) Hawk.get("cache_time", -1));
    }

    private static SourceBean site(String key, int changeable) {
        // Gson reads the single-quoted JSON leniently, and searchable is 1 for each site built
        // here.
        return new Gson().fromJson("{key:'" + key + "',searchable:1,changeable:" + changeable + "}", SourceBean.class);
    }

    @Test
    public void searchSourceChoiceFallsBackToTheSearchableSites() {
        ConfigCenter config = ConfigCenter.get();
        config.sourceBeanList.clear();
        config.sourceBeanList.add(site("a", 1));
        config.sourceBeanList.add(site("douban_x", 1));
        config.sourceBeanList.add(site("b", 0));
        // Site c has searchable 0 and is left out of both maps.
        config.sourceBeanList.add(new Gson().fromJson("{key:'c',searchable:0}", SourceBean.class));
        // No config URL yet: every searchable site; the automatic search leaves out Douban and
        // sites that cannot be changed to.
        assertEquals(Map.of("a", "1", "douban_x", "1", "b", "1"), Checks2.getCheckedSourcesForSearch());
        // Only a is both not Douban and changeable.
        assertEquals(Map.of("a", "1"), Checks2.getCheckedSourcesForAutoSearch());

        // Once a config URL is known, the map saved for it is used; here it is stored as a JSON
        // string.
        HistoryStore.addHistory("http://127.0.0.1/api.json");
        HashMap<String, HashMap<String, String>> saved = new HashMap<>();
        saved.put("http://127.0.0.1/api.json", new HashMap<>(Map.of("b", "1")));
        Hawk.put("checked_sources_for_search", new Gson().toJson(saved));
        assertEquals(Map.of("b", "1"), Checks2.getCheckedSourcesForSearch());
        saved.put("http://127.0.0.1/api.json", new HashMap<>());
        // An empty saved map, stored here as an object rather than JSON, reads back as the three
        // searchable sites.
        Hawk.put("checked_sources_for_search", saved);
        assertEquals(3, Checks2.getCheckedSourcesForSearch().size());
        // The shared list is emptied so later tests start without these sites.
        config.sourceBeanList.clear();
    }

    @Test
    public void labelsAndDoubanRule() {
        assertEquals("禁用", Checks2.getModeLabel(0));
        assertEquals("M3U8通用", Checks2.getModeLabel(2));
        // -1 gives the same label as ad setting position 3 above.
        assertEquals("通用+订阅", Checks2.getModeLabel(-1));
        // Scale 9 is outside the listed scales and gets the fallback label.
        assertEquals("默认", Checks2.getScaleLabel(9));
        // Case is ignored for the Latin form, and both Chinese names match; null throws rather
        // than returning false.
        assertTrue(Checks2.isDouban("DouBan_hot") && Checks2.isDouban("豆瓣") && Checks2.isDouban("豆豆"));
        assertFalse(Checks2.isDouban("bili"));
        assertThrows(NullPointerException.class, () -> Checks2.isDouban(null));
        // With nothing saved, the history is an empty list, not null.
        assertEquals(Collections.emptyList(), Checks2.loadSearchHistory());
    }
}
