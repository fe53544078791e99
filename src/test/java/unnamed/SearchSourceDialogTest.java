/*
 * Tests the search-source dialog, opened from the Profile tab, against three sites set in
 * ConfigCenter and one config URL in history. Checked sites are saved for each config URL through
 * Checks2 when the dialog closes, and having no entry means all sites. The tests cover unticking,
 * select all, hiding Douban sites, resetting an empty choice with a toast, and a dialog built with
 * a second argument of 2.
 */
package unnamed;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchSourceDialogTest {
    private static final String API = "http://127.0.0.1/api.json";
    private MainActivity main;

    @Before
    public void setUp() {
        // sourceBeanList is shared static state, so it is cleared before a, b and c are added.
        ConfigCenter.get().sourceBeanList.clear();
        for (String key : new String[]{"a", "b", "c"}) {
            ConfigCenter.get().sourceBeanList.add(new Gson().fromJson("{key:'" + key + "',name:'Site " + key + "'}", SourceBean.class));
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The saved choices are keyed by this config URL.
        HistoryStore.addHistory(API);
    }

    private SearchSourceDialog open() {
        main.findViewById(R.id.nav_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvSearchSource).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchSourceDialog) ShadowDialog.getLatestDialog();
    }

    private static CheckBox box(SearchSourceDialog dialog, int position) {
        RecyclerView grid = dialog.findViewById(R.id.mGridView);
        // Each grid item's view is itself the CheckBox.
        return (CheckBox) grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void checkedSourcesAreSavedPerConfigUrl() {
        SearchSourceDialog dialog = open();
        // With nothing saved every site is checked.
        assertEquals(3, dialog.adapter.getItemCount());
        assertTrue(box(dialog, 0).isChecked() && box(dialog, 2).isChecked());
        box(dialog, 0).performClick();
        // Closing the dialog saves the choice, storing each checked key with the value "1".
        dialog.onBackPressed();
        Map saved = (Map) Checks2.loadCheckedSourcesForSearch().get(API);
        assertEquals(Map.of("b", "1", "c", "1"), saved);

        dialog = open();
        assertFalse(box(dialog, 0).isChecked());
        assertTrue(box(dialog, 1).isChecked());
        // Select all is the default again: the URL's entry goes.
        dialog.findViewById(R.id.checkAll).performClick();
        dialog.dismiss();
        assertNull(Checks2.loadCheckedSourcesForSearch().get(API));
    }

    @Test
    public void emptyChoiceDoubanAndUnknownMode() {
        ConfigCenter.get().sourceBeanList.add(new Gson().fromJson("{key:'douban'}", SourceBean.class));
        SearchSourceDialog dialog = open();
        // Douban sites are not listed.
        assertEquals(3, dialog.adapter.getItemCount());
        // One unticked site is saved, although the default choice also holds the Douban site.
        box(dialog, 0).performClick();
        dialog.dismiss();
        // The unticked site a is absent from the saved map.
        assertFalse(((Map) Checks2.loadCheckedSourcesForSearch().get(API)).containsKey("a"));
        dialog = open();
        // With nothing checked, dismissing shows the toast below, and the stored choice then reads
        // back as all four sites, including the Douban one.
        dialog.findViewById(R.id.clearAll).performClick();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("系统不允许指定为空，将重置为【接口默认】", ShadowToast.getTextOfLatestToast());
        // The stored empty choice reads back as every searchable site.
        assertEquals(4, Checks2.getCheckedSourcesForSearch().size());

        // This dialog is only shown and dismissed, to check that it closes.
        Dialog other = new SearchSourceDialog(main, 2);
        other.show();
        shadowOf(Looper.getMainLooper()).idle();
        other.dismiss();
        assertFalse(other.isShowing());
    }
}
