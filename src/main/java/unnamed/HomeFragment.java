package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.adapter.HomeMultipleItemQuickAdapter;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * The Home tab of the main screen: loads the config off the main thread (HomeInitTask), shows its
 * title and logo, and the home site's list in a grid. The title opens the home-site picker.
 */
public final class HomeFragment extends Fragment {
    public Activity hostActivity;
    public View focusView;
    public ImageView logoView;
    public View placeholderView;
    public TextView titleView;
    public LoadService loadService;
    public boolean loading;
    /** Whether a config has been shown before: a reload is quiet about the jar. */
    public boolean ready;
    public Object spider;
    private final HomeMultipleItemQuickAdapter adapter = new HomeMultipleItemQuickAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        hostActivity = requireActivity();
        logoView = view.findViewById(R.id.ivLogo);
        placeholderView = view.findViewById(R.id.tvPlaceholder);
        titleView = view.findViewById(R.id.tvName);
        focusView = titleView;
        // A tap picks another home site, and a long press reloads the home.
        titleView.setOnClickListener(v -> showSourcePicker());
        titleView.setOnLongClickListener(new LongClickListener(this, 0));
        RecyclerView grid = view.findViewById(R.id.mGridView);
        // The grid has three columns, and SwitchDispatcher sets each item's span within them.
        GridLayoutManager layout = new GridLayoutManager(hostActivity, 3);
        grid.setLayoutManager(layout);
        adapter.setGridSpanSizeLookup(new SwitchDispatcher(adapter, 12));
        adapter.setOnItemClickListener((a, v, position) -> {
            Intent intent = new Intent(hostActivity, DetailActivity.class);
            // The item's id and the home site's key tell DetailActivity what to open.
            intent.putExtra("id", adapter.items.get(position).id);
            intent.putExtra("sourceKey", ConfigCenter.get().getHomeSourceBean().getKey());
            startActivity(intent);
        });
        grid.setAdapter(adapter);
        // A tap on the retry page loads the home again.
        loadService = LoadSir.getDefault().register(grid, v -> loadHome(true));
        // Registered after loadService exists, since a reload event shows its pages. It is
        // unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        loadHome(true);
    }

    @Override
    public void onDestroyView() {
        // Unregistered along with the view, so no event reaches views that are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** Event 21 reloads the home; its Boolean says whether it is a quiet reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        if (event.type == 21) {
            // Any data other than Boolean TRUE, null included, counts as not quiet.
            ready = Boolean.TRUE.equals(event.data);
            loadHome(true);
        }
    }

    /** Reloads the home (after a new home site or API), quietly or not. */
    public static void reloadHome(Boolean quiet) {
        EventBus.getDefault().post(new RefreshEvent(21, quiet));
    }

    /** A long press on the title loads the home again as on a first start. */
    public static void onLongClick(Boolean quiet) {
        reloadHome(quiet);
    }

    /** Shown again (retry): loads the config off the main thread; with no API set, shows the empty page. */
    public void loadHome(boolean visible) {
        // An empty home-site URL shows the empty page instead of starting a load. visible false
        // does nothing.
        if (visible && ConfigCenter.get().getHomeSite().getUrl().isEmpty()) {
            loadService.showCallback(EmptyCallback.class);
        } else if (visible) {
            loading = true;
            // The config loads on a plain thread so the main thread stays free. loading stays true
            // until loadHomeData finishes.
            new Thread(new HomeInitTask(this, 4)).start();
        }
    }

    /** The retry was declined: no load is under way; the error page stays. */
    public void onRetryDeclined() {
        loading = false;
    }

    // Back on the home page leaves the app through the main screen.
    public void onBackPressed(NavCallback callback) {
        callback.exitApp();
    }

    private void showSourcePicker() {
        List<SourceBean> sites = ConfigCenter.get().getSourceBeanList();
        // With no sites there is nothing to pick, so no dialog is shown.
        if (sites.isEmpty()) {
            return;
        }
        SubtitleSelectorDialog dialog = new SubtitleSelectorDialog(hostActivity);
        // The current home site is preselected; the index is -1 when it is not in the list.
        dialog.setOptions(new ControllerHub(11, dialog, this), sites, sites.indexOf(ConfigCenter.get().getHomeSourceBean()));
        // The clear button starts hidden.
        dialog.clearButton.setVisibility(View.GONE);
        dialog.searchInput.addTextChangedListener(new SearchTextWatcher(dialog, dialog.clearButton, null));
        dialog.show();
    }

    /**
     * Shows the loaded config (title, logo, focus) and fetches the home site's list: the API's
     * JSON "list" (type 1) or XML video entries (type 0). Other sites list nothing here.
     */
    public void loadHomeData() {
        // Title, logo and focus are set on the main thread, in the order kinds 3, 2, 1.
        hostActivity.runOnUiThread(() -> {
            new HomeInitTask(this, 3).run();
            new HomeInitTask(this, 2).run();
            new HomeInitTask(this, 1).run();
        });
        SourceBean home = ConfigCenter.get().getHomeSourceBean();
        List<SpanItem> items = new ArrayList<>();
        try {
            // Only types 0 and 1 with an API address are fetched; other sites keep the empty list.
            if ((home.getType() == 0 || home.getType() == 1) && !home.getApi().isEmpty()) {
                // This is a blocking network call, so loadHomeData must run off the main thread.
                // The response is closed by the try.
                try (Response response = new HttpRequest(home.getApi()).execute()) {
                    String body = response.body().string();
                    items = home.getType() == 1 ? readJson(body) : readXml(body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An effectively final copy, so the lambda can use it.
        List<SpanItem> shown = items;
        hostActivity.runOnUiThread(() -> {
            loading = false;
            // ready is set even after a failure, so the next reload is quiet about the jar.
            ready = true;
            adapter.setList(shown);
            if (shown.isEmpty()) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                loadService.showSuccess();
            }
        });
    }

    private static List<SpanItem> readJson(String body) throws Exception {
        List<SpanItem> items = new ArrayList<>();
        // A missing "list" gives no items rather than an error.
        JSONArray list = new JSONObject(body).optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject vod = list.getJSONObject(i);
            // A missing field becomes an empty string.
            items.add(new SpanItem(vod.optString("vod_id"), vod.optString("vod_name")));
        }
        return items;
    }

    private static List<SpanItem> readXml(String body) throws Exception {
        List<SpanItem> items = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(body));
        SpanItem item = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            // Each <video> tag starts a new item. id and name tags before the first video are
            // ignored.
            if (parser.getName().equals("video")) {
                items.add(item = new SpanItem("", ""));
            } else if (item != null && parser.getName().equals("id")) {
                // nextText reads the element's text and moves on to its end tag.
                item.id = parser.nextText();
            } else if (item != null && parser.getName().equals("name")) {
                item.name = parser.nextText();
            }
        }
        return items;
    }
}
