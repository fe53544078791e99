/*
 * Fetches a video's details off the main thread, fills a VodInfo and hands it to the embedded
 * player fragment, while a horizontal list shows the episodes. setupViews adds the fragment
 * synchronously, then starts a thread that finds the source by key and calls loadDetail; show()
 * then runs back on the UI thread. Only source types 0 (XML) and 1 (JSON) are read. Any other
 * type, a failed request or a parse error gives null, and show() then toasts and stops. The
 * episode list reads its rows from the fragment's getSeries() and marks vodInfo.playIndex.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.bean.VodInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ActivityBinding;
import unnamed.BindingWrapper;
import unnamed.CompatUtils;
import unnamed.ConfigCenter;
import unnamed.DetailUiHolder;
import unnamed.RefreshEvent;
import unnamed.ToastUtils;

/**
 * Detail screen of a video: loads its play list from the site's API ("ac=detail&ids=" for the
 * JSON and XML sites), plays the first episode in the player page and lists the episodes.
 */
public class DetailActivity extends BaseActivity<ActivityBinding> {
    /**
     * One client with default settings, shared by all instances and called from the loader thread.
     */
    private static final OkHttpClient client = new OkHttpClient();
    // The device can show picture in picture; set when the float window is asked for on Android 12+.
    public boolean supportsPip;
    public boolean floatWindowRequested;
    public VodInfo vodInfo;
    public DetailUiHolder playerFragment;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> seriesAdapter = new SeriesAdapter();

    @Override
    public ActivityBinding createBinding() {
        return binding = new BindingWrapper((FrameLayout) LayoutInflater.from(this).inflate(R.layout.activity_detail, null), 5);
    }

    @Override
    public void setupViews() {
        supportsPip = getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        RecyclerView list = findViewById(R.id.mGridViewPlay);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(seriesAdapter);
        playerFragment = new DetailUiHolder();
        // commitNow attaches the fragment before the loader can reach show(), which calls setData
        // on it.
        getSupportFragmentManager().beginTransaction().add(R.id.previewPlayer, playerFragment).commitNow();
        String id = getIntent().getStringExtra("id");
        String sourceKey = getIntent().getStringExtra("sourceKey");
        new Thread(() -> {
            VodInfo info = loadDetail(findSource(sourceKey), id);
            runOnUiThread(() -> show(info, sourceKey));
        }).start();
    }

    /**
     * Falls back to the home source when no source has the key, a null key included.
     */
    private static SourceBean findSource(String key) {
        for (SourceBean source : ConfigCenter.get().getSourceBeanList()) {
            if (source.getKey().equals(key)) {
                return source;
            }
        }
        return ConfigCenter.get().getHomeSourceBean();
    }

    /** The video from the site's API; null when it cannot be had or has nothing to play. */
    static VodInfo loadDetail(SourceBean source, String id) {
        if (source == null || (source.getType() != 0 && source.getType() != 1)) {
            return null;
        }
        // Uses & when the API already has a query: api.php becomes api.php?ac=detail&ids=42, and
        // api.php?t=1 becomes api.php?t=1&ac=detail&ids=42.
        String url = source.getApi() + (source.getApi().contains("?") ? "&" : "?") + "ac=detail&ids=" + id;
        VodInfo info = new VodInfo();
        info.id = id;
        info.sourceKey = source.getKey();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body().string();
            if (source.getType() == 1) {
                JSONArray list = new JSONObject(body).getJSONArray("list");
                // Only the first entry is read. An empty list throws, and the catch below turns
                // that into null.
                JSONObject vod = list.getJSONObject(0);
                info.name = vod.optString("vod_name");
                info.pic = vod.optString("vod_pic");
                info.setPlayList(vod.optString("vod_play_from"), vod.optString("vod_play_url"));
            } else {
                readXml(body, info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Whether anything is playable is judged by playFlag, which is left to setPlayList. A null
        // flag makes the whole result null.
        return info.playFlag == null ? null : info;
    }

    // The first <video>: its <name> and each <dd flag="..."> list of episodes.
    private static void readXml(String body, VodInfo info) throws Exception {
        XmlPullParser parser = android.util.Xml.newPullParser();
        parser.setInput(new StringReader(body));
        StringBuilder flags = new StringBuilder();
        StringBuilder urls = new StringBuilder();
        // Stops at the first closing video tag, so only the first video is read. nextText leaves
        // the parser on the element's end tag, so the loop resumes after that element.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.END_TAG && parser.getName().equals("video")) {
                break;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            // Only the first name met is kept.
            if (parser.getName().equals("name") && info.name == null) {
                info.name = parser.nextText();
            } else if (parser.getName().equals("dd")) {
                // Flags and URLs are joined by $$$ in the same order: two dd elements with flags a
                // and b give "a$$$b", and their texts are joined the same way.
                String sep = flags.length() == 0 ? "" : "$$$";
                flags.append(sep).append(parser.getAttributeValue(null, "flag"));
                urls.append(sep).append(parser.nextText());
            }
        }
        info.setPlayList(flags.toString(), urls.toString());
    }

    private void show(VodInfo info, String sourceKey) {
        // The loader thread may finish after the screen has closed, and then nothing is touched.
        if (isDestroyed()) {
            return;
        }
        if (info == null) {
            ToastUtils.show("没有可播放的数据");
            return;
        }
        // vodInfo must be set before the adapter refresh, since getItemCount answers 0 while it is
        // null.
        vodInfo = info;
        ((TextView) findViewById(R.id.tvName)).setText(info.name);
        seriesAdapter.notifyDataSetChanged();
        playerFragment.setData(info, sourceKey);
    }

    /** Playback has started: the play list marks the episode playing. */
    public void onVideoReady() {
        seriesAdapter.notifyDataSetChanged();
    }

    /** Event 20: the ad check found no parser left, so the error shows as for a failed parse. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void refresh(RefreshEvent event) {
        if (event.type == 20) {
            playerFragment.showError("解析失败");
        }
    }

    /** Plays the episode again with a player made from the current config. */
    public void reloadPlayer() {
        playerFragment.playVideo(false);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // The flag is cleared first, so one request leads to one entry into picture in picture.
        if (floatWindowRequested && supportsPip) {
            floatWindowRequested = false;
            CompatUtils.enterPip(this, CompatUtils.newPipParamsBuilder().build());
        }
    }

    /** The episodes of the flag playing; a tap plays one. */
    final class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(24, 16, 24, 16);
            view.setFocusable(true);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            view.setText(playerFragment.getSeries().get(position).name);
            // Highlights the row whose position equals the index now playing.
            view.setSelected(position == vodInfo.playIndex);
            // The position bound here is the episode index handed to the player manager.
            view.setOnClickListener(v -> playerFragment.controller.playerManager.selectEpisode(position));
        }

        @Override
        public int getItemCount() {
            // No rows until show() has stored a video, so getSeries is not asked before then.
            return vodInfo == null ? 0 : playerFragment.getSeries().size();
        }
    }
}
