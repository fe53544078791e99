package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LiveSourceDialogTest {
    private Activity activity;
    private String[] submitted;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Hawk must be initialised before any put, and the seeded URL and name are what the dialog
        // shows when it opens.
        Hawk.init(activity).build();
        Hawk.put("live_api_history", new ArrayList<>(Arrays.asList("http://a/live.txt", "http://b/live.m3u")));
        Hawk.put("live_api_url", "http://b/live.m3u");
        Hawk.put("live_api_name", "B");
    }

    private LiveSourceDialog open() {
        LiveSourceDialog dialog = new LiveSourceDialog(activity);
        // submitted stays null unless the dialog calls the listener, which the empty-URL test
        // relies on.
        dialog.setOnListener((url, name) -> submitted = new String[]{url, name});
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void listsTypesPicksAndSubmits() throws Exception {
        LiveSourceDialog dialog = open();
        assertEquals("http://b/live.m3u", dialog.urlInput.getText().toString());
        assertEquals("B", dialog.nameInput.getText().toString());
        RecyclerView list = dialog.findViewById(R.id.list);
        // One row for each of the two history entries.
        assertEquals(2, list.getAdapter().getItemCount());
        // Picking a listed source fills the URL.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("http://a/live.txt", dialog.urlInput.getText().toString());

        // "Local file" opens the chooser at the last folder; the picked file becomes the URL.
        File folder = new File(activity.getFilesDir(), "tv");
        folder.mkdirs();
        // Two files are created, but only live.txt is listed; skip.mp4 is left out of the chooser.
        new File(folder, "live.txt").createNewFile();
        new File(folder, "skip.mp4").createNewFile();
        Hawk.put("before_selected_path", folder.getPath());
        dialog.findViewById(R.id.tvLocalApi).performClick();
        ListView files = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, files.getCount()); // ".." and live.txt
        // Position 1 is live.txt, after the parent entry at position 0.
        shadowOf(files).performItemClick(1);
        String picked = new File(folder, "live.txt").getAbsolutePath();
        assertEquals(picked, dialog.urlInput.getText().toString());

        // Files under the storage root are written as clan://localhost.
        new SwitchDispatcher(dialog, 25).onChoosePath("", new File("/storage/emulated/0/tv/live.txt"));
        assertEquals("clan://localhost/tv/live.txt", dialog.urlInput.getText().toString());
        assertEquals("/storage/emulated/0/tv", Hawk.get("before_selected_path"));

        dialog.nameInput.setText("Mine");
        // The name typed last is submitted, not the stored "B".
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertEquals("clan://localhost/tv/live.txt", submitted[0]);
        assertEquals("Mine", submitted[1]);
    }

    @Test
    public void emptyUrlIsNotSubmittedAndClearHidesButton() {
        LiveSourceDialog dialog = open();
        // Clearing empties the field and hides the clear button; a later submit with an empty URL
        // never calls the listener.
        dialog.findViewById(R.id.ivClearLiveUrl).performClick();
        assertEquals("", dialog.urlInput.getText().toString());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ivClearLiveUrl).getVisibility());
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertNull(submitted);
    }

    @Test
    public void eventThirteenFillsTheFields() {
        LiveSourceDialog dialog = open();
        // Event code 13 carrying an ApiBean fills both fields from it, and idling runs any work it
        // queued on the main looper.
        EventBus.getDefault().post(new RefreshEvent(13, new com.github.tvbox.osc.bean.ApiBean("C", "http://c/tv.txt")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://c/tv.txt", dialog.urlInput.getText().toString());
        assertEquals("C", dialog.nameInput.getText().toString());
    }

}
