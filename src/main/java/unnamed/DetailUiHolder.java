/*
 * Inflates the player layout, stacks a MyVideoView and a DanmakuView in the container, and wires
 * up a VodController whose player manager handles ad skipping, error reports and episode changes.
 * setData stores the video and its player config, using the stored JSON or else defaults built
 * from Hawk settings, then calls playVideo. playVideo either hands a non-media URL to a
 * ParseHelper or calls play directly. Player state changes come back through onState.
 * onViewCreated must run before setData, because every later method uses the views and the
 * controller it creates.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.player.controller.VodFlowController;
import com.github.tvbox.osc.server.MediaListenerService;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The player page of the detail screen: the video with its danmaku layer, the controls, and the
 * loading, tip and error views. Plays the episode that vodInfo points at; a page URL is first
 * turned into a media URL by the parsers.
 */
public final class DetailUiHolder extends BaseBindingFragment {
    public FragmentActivity activity;
    public MyVideoView videoView;
    public VodController controller;
    public VodFlowController flowController;
    public VodInfo vodInfo;
    public boolean fullscreen;
    // Set once the short-clip check has been passed for this episode.
    public boolean adSkipped;
    /**
     * Counts the error replays made so far; onState replays only while this value is 0 before the
     * increment.
     */
    public int retryCount;
    /**
     * The same object is handed to controller.config and to Checks2.applyPlayerConfig on each
     * play.
     */
    public JSONObject playerConfig;
    public String playUrl;
    public String sourceKey;
    /**
     * Non-null only while the current episode's URL is being parsed; playVideo clears it each time
     * it runs.
     */
    public ParseHelper parseHelper;
    public View rootView;
    public View bottomView;
    public View loadingView;
    public TextView tipView;
    public TextView hintView;
    public FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        // Kept in rootView because toggleFullScreen resizes its parent; false leaves attaching the
        // view to the fragment.
        return rootView = inflater.inflate(R.layout.fragment_player, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        activity = requireActivity();
        container = view.findViewById(R.id.mVideoContainer);
        loadingView = view.findViewById(R.id.play_loading);
        tipView = view.findViewById(R.id.play_load_tip);
        hintView = view.findViewById(R.id.play_load_error);
        // The video view is added before the danmaku view, so the danmaku layer draws on top; both
        // fill the container.
        videoView = new MyVideoView(activity);
        container.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.danmakuView = new DanmakuView(activity);
        container.addView(videoView.danmakuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = new PlayerBinding(view, videoView.danmakuView);
        controller = new VodController(activity, view);
        controller.player = videoView;
        // The player manager gets this holder; the state handling and episode changes below all go
        // through it.
        controller.playerManager = new DetailPlayerController(this);
        bottomView = controller.bottomPanel;
        // Replaces any earlier static instance; onDestroyView sets it back to null.
        MediaListenerService.instance = new MediaListenerService(controller.playerManager);
        // Tapping the error text asks the player manager to reload the episode.
        hintView.setOnClickListener(v -> controller.playerManager.reloadEpisode(false));
        videoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int state) {
                onState(state);
            }
        });
    }

    /**
     * Prepared: the short-clip (ad) check runs and the stored speed is applied; playing: the
     * screen is told; an error plays the episode once more before it shows; the end plays the
     * next episode.
     */
    void onState(int state) {
        PlayerContract playerManager = controller.playerManager;
        if (state == VideoView.STATE_PREPARED) {
            playerManager.skipAd();
            // Set after skipAd, once for each preparation, so the flag records that the check ran
            // for this episode.
            adSkipped = true;
            controller.handler.sendEmptyMessage(1004);
        } else if (state == VideoView.STATE_PLAYING) {
            playerManager.onPlayerReady();
        } else if (state == VideoView.STATE_ERROR) {
            // Post-increment: the first error sees 0 < 1, replays, and leaves the count at 1. The
            // next error sees 1 < 1 fail, and reportPlayError runs.
            if (retryCount++ < 1) {
                playVideo(false);
            } else {
                playerManager.reportPlayError();
            }
        } else if (state == VideoView.STATE_PLAYBACK_COMPLETED) {
            playerManager.playNext();
        }
    }

    /** Shows the video; its stored player config, else the settings' defaults. */
    public void setData(VodInfo info, String sourceKey) {
        vodInfo = info;
        this.sourceKey = sourceKey;
        try {
            // A playerCfg that is not valid JSON throws here, and a fresh config is then built
            // from the Hawk defaults.
            playerConfig = new JSONObject(info.playerCfg);
        } catch (JSONException e) {
            playerConfig = new JSONObject();
            try {
                // st starts at 0, so play skips nothing at the start until a value is stored.
                playerConfig.put("pl", Hawk.get("play_type", 1)).put("pr", Hawk.get("play_render", 0))
                        .put("ijk", Hawk.get("ijk_codec", "硬解码")).put("exo", Hawk.get("exo_codec", "硬解码"))
                        .put("sc", Hawk.get("play_scale", 0)).put("sp", 1.0).put("st", 0).put("et", 0)
                        .put("ad", Checks2.getPlayAdType());
            } catch (JSONException ignored) {
            }
        }
        // The controller holds the same object, so changes made through it reach later play calls.
        controller.config = playerConfig;
        playVideo(false);
    }

    public List<VodInfo.VodSeries> getSeries() {
        // Looks up the episode list of the current playFlag; playIndex indexes into this list.
        return vodInfo.seriesMap.get(vodInfo.playFlag);
    }

    /** Plays the current episode; skipProgress starts at 0 instead of after the stored opening ("st"). */
    public void playVideo(boolean skipProgress) {
        VodInfo.VodSeries series = getSeries().get(vodInfo.playIndex);
        controller.titleView.setText(vodInfo.name + " " + series.name);
        hintView.setVisibility(View.GONE);
        // Cleared for each episode so that the short-clip check in onState applies again.
        adSkipped = false;
        // Stops the old playback before any parse, so the previous episode does not keep playing
        // meanwhile.
        videoView.release();
        parseHelper = null;
        // A parse is used only when the URL is not recognized as media and at least one parser is
        // configured; otherwise the URL plays as it is.
        if (!MediaChecker.isMedia(series.url) && !ConfigCenter.get().getParseBeanList().isEmpty()) {
            parseHelper = new ParseHelper(this, series.url);
        }
        controller.showParse = parseHelper != null;
        if (parseHelper != null) {
            showLoading(true, false, "正在嗅探播放地址");
            // Returns without calling play; from here playback is left to the parse helper.
            parseHelper.parseNext();
            return;
        }
        play(series.url, null, skipProgress);
    }

    public void play(String url, HashMap headers, boolean skipProgress) {
        playUrl = url;
        showLoading(true, false, "");
        // Released again because play is public and can be called without going through playVideo.
        videoView.release();
        Checks2.applyPlayerConfig(videoView, playerConfig);
        videoView.setUrl(url, headers);
        if (!skipProgress) {
            // st is in seconds and the view takes milliseconds: st 90 starts at 90000 ms. A
            // missing key gives 0.
            videoView.skipPositionWhenPlay(playerConfig.optInt("st") * 1000);
        }
        videoView.start();
    }

    public void playNext() {
        // Example: with playIndex 4 in a 5-episode list, 5 < 5 fails and the toast shows instead.
        if (vodInfo.playIndex + 1 < getSeries().size()) {
            controller.playerManager.selectEpisode(vodInfo.playIndex + 1);
        } else {
            ToastUtils.show("已经是最后一集了");
        }
    }

    public void playPrevious() {
        if (vodInfo.playIndex > 0) {
            controller.playerManager.selectEpisode(vodInfo.playIndex - 1);
        } else {
            ToastUtils.show("已经是第一集了");
        }
    }

    public void showError(String message) {
        // The loading views are hidden first, so the error text does not show beside a spinner.
        hideLoading();
        hintView.setText(message);
        hintView.setVisibility(View.VISIBLE);
    }

    /** Shows the loading circle and, when tip, the text beside it. */
    public void showLoading(boolean loading, boolean tip, String text) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The text is always set, even when tip is false, so an empty string clears an old tip.
        tipView.setText(text);
        tipView.setVisibility(tip ? View.VISIBLE : View.GONE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
    }

    public static void hideControls(DetailUiHolder holder) {
        holder.controller.hideController();
    }

    /** The player page fills the screen, or goes back to its place above the play list. */
    public void toggleFullScreen() {
        fullscreen = !fullscreen;
        View page = (View) rootView.getParent();
        // 220 dp converted to pixels, for example 440 px at density 2. The parent is resized
        // because it is the page.
        page.getLayoutParams().height = fullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (220 * getResources().getDisplayMetrics().density);
        page.requestLayout();
        controller.playerManager.toggleFullscreen();
    }

    public void showFloatWindow() {
        controller.playerManager.showFloatWindow();
    }

    @Override
    public void onDestroyView() {
        // Pending controller messages are dropped before the views go away, and the static service
        // is cleared so it no longer points at this page's manager.
        controller.handler.removeCallbacksAndMessages(null);
        MediaListenerService.instance = null;
        videoView.release();
        super.onDestroyView();
    }
}
