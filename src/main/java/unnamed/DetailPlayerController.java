package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.player.controller.VodFlowController;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.BarHide;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;

import java.util.ArrayList;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * Controls player operations for the detail activity.
 * Handles full-screen toggling, episode selection, audio/video tracks, the floating window, and player settings.
 */
public final class DetailPlayerController implements PlayerContract {

    public final DetailUiHolder owner;

    public DetailPlayerController(DetailUiHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean isPlaying() {
        return owner.videoView.isPlaying();
    }

    @Override
    public void onPlayerReady() {
        ((DetailActivity) owner.activity).onVideoReady();
    }

    @Override
    public void reloadEpisode(boolean skipProgress) {
        // The retry counter is reset so a manual reload starts with a fresh retry budget.
        owner.retryCount = 0;
        owner.playVideo(skipProgress);
    }

    @Override
    public void reportPlayError() {
        owner.showError("视频播放出错");
    }

    @Override
    public void selectEpisode(int playIndex) {
        VodInfo info = owner.vodInfo;
        // The index is accepted only when the current flag has a series list longer than
        // playIndex; negative indexes are not rejected here.
        if (info != null && info.seriesMap.get(info.playFlag) != null
                && info.seriesMap.get(info.playFlag).size() > playIndex) {
            owner.vodInfo.playIndex = playIndex;
            owner.playVideo(false);
        } else {
            ToastUtils.show("选集出错");
        }
    }

    @Override
    public void playNext() {
        owner.playNext();
    }

    @Override
    public void playPrevious() {
        owner.playPrevious();
    }

    @Override
    public void togglePlayback() {
        if (isPlaying()) {
            owner.videoView.pause();
        } else {
            owner.videoView.resume();
        }
    }

    @Override
    public String getPlayUrl() {
        return owner.playUrl;
    }

    @Override
    public void toggleFullscreen() {
        if (owner.fullscreen) {
            ImmersionBar.with((DetailActivity) owner.activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
    }

    @Override
    public void restartPlayback() {
        ((DetailActivity) owner.activity).reloadPlayer();
    }

    @Override
    public void showVideoTracks() {
        AbstractPlayer player = owner.videoView.getMediaPlayer();
        SubtitleResult result = null;
        // A player that offers both interfaces gives the subtitle source's result.
        if (player instanceof SubtitleSourceProvider) {
            result = ((SubtitleSourceProvider) player).getSubtitles();
        } else if (player instanceof MediaSourceProvider) {
            result = ((MediaSourceProvider) player).getTracks();
        }
        // Only a missing result shows a toast; an empty track list returns silently.
        if (result == null) {
            ToastUtils.show(owner.getString(R.string.vod_no_video));
            return;
        }
        ArrayList videoTracks = result.videoTracks;
        if (videoTracks.isEmpty()) return;
        SubtitleSelectorDialog dialog = new SubtitleSelectorDialog(owner.activity);
        dialog.setTitle(owner.getString(R.string.vod_video));
        if (((DetailActivity) owner.activity).supportsPip) {
            dialog.requestFocus = true;
        }
        dialog.mode = 2;
        dialog.setOptions(new VideoTrackAdapter(videoTracks, player, dialog, 1),
                videoTracks, SubtitleResult.selectedIndex(videoTracks, false));
        dialog.show();
    }

    @Override
    public void showAudioTracks() {
        AbstractPlayer player = owner.videoView.getMediaPlayer();
        SubtitleResult result = null;
        // Same lookup order as for video tracks.
        if (player instanceof SubtitleSourceProvider) {
            result = ((SubtitleSourceProvider) player).getSubtitles();
        } else if (player instanceof MediaSourceProvider) {
            result = ((MediaSourceProvider) player).getTracks();
        }
        if (result == null) {
            ToastUtils.show(owner.getString(R.string.vod_no_audio));
            return;
        }
        ArrayList audioTracks = result.audioTracks;
        if (audioTracks.isEmpty()) return;
        SubtitleSelectorDialog dialog = new SubtitleSelectorDialog(owner.activity);
        dialog.setTitle(owner.getString(R.string.vod_audio));
        if (((DetailActivity) owner.activity).supportsPip) {
            dialog.requestFocus = true;
        }
        dialog.mode = 2;
        dialog.setOptions(new TrackAdapter(audioTracks, 12, player, dialog),
                audioTracks, SubtitleResult.selectedIndex(audioTracks, false));
        dialog.show();
    }

    @Override
    public void showSettingsDialog() {
        PlaySettingDialog dialog = new PlaySettingDialog((DetailActivity) owner.activity, owner.controller);
        // Speed options and TV mode are enabled only in fullscreen; TV mode also needs a TV
        // device.
        if (owner.fullscreen) {
            dialog.fullscreen = true;
            if (ScreenUtils.isTv(owner.activity)) {
                dialog.fullscreen = true;
            }
        }
        dialog.show();
    }

    @Override
    public void requestFloatWindow() {
        owner.showFloatWindow();
    }

    @Override
    public void skipAd() {
        DetailUiHolder h = owner;
        DetailUiHolder.hideControls(h);
        h.loadingView.setVisibility(View.GONE);
        h.tipView.setVisibility(View.GONE);
        h.hintView.setVisibility(View.GONE);
        if (h.flowController != null) {
            h.flowController.handler.sendEmptyMessage(101);
        }
        // Very short videos are treated as ads: try the next parser or report the failure
        if (!h.adSkipped && h.parseHelper != null && h.videoView.getDuration() < 60000L) {
            h.videoView.release();
            h.showLoading(false, true, "疑似广告");
            // Falls through to the next parser when one is left; otherwise a config event with
            // code 20 reports that parsing ran out.
            if (h.parseHelper.hasMoreParsers()) {
                h.parseHelper.parseNext();
            } else {
                EventBus.getDefault().post(new RefreshEvent(20, null));
            }
        }
    }

    @Override
    public void enterFullscreen() {
        owner.toggleFullScreen();
    }

    @Override
    public void parseAndPlay(ParseBean parseBean) {
        DetailUiHolder h = owner;
        // Resets retries before a new parse; without a parse helper nothing is loaded and no
        // loading state is shown.
        h.retryCount = 0;
        if (h.parseHelper != null) {
            h.showLoading(true, false, "正在嗅探播放地址");
            h.parseHelper.startParse(parseBean);
        }
    }

    @Override
    public void savePlayerConfig() {
        // The config is stored as a string on the episode info before the event is posted, so
        // listeners see the stored copy already updated.
        owner.vodInfo.playerCfg = owner.playerConfig.toString();
        EventBus.getDefault().post(new RefreshEvent(0, owner.playerConfig));
    }

    @Override
    public void resolvePlayUrl(boolean currentEpisode) {
        DetailUiHolder h = owner;
        String url = h.playUrl;
        h.hideLoading();
        // Nothing is played for a different episode or when no URL is set; loading is hidden
        // either way.
        if (!currentEpisode || url == null) {
            return;
        }
        url = UrlUtils.resolve(url);
        PlayerHelper.play(0, url);
    }

    @Override
    public boolean toggleDanmaku() {
        BaseBindingFragment fragment = owner;
        // Hide the danmaku when it is shown, otherwise show it and resume drawing
        if (((PlayerBinding) fragment.binding).danmakuView.isShown()) {
            DanmakuView view = ((PlayerBinding) fragment.binding).danmakuView;
            view.hide();
        } else {
            DanmakuView view = ((PlayerBinding) fragment.binding).danmakuView;
            view.show();
        }
        return ((PlayerBinding) fragment.binding).danmakuView.isShown();
    }

    @Override
    public void showPlayerSettings() {
        PlayerSettingsDialog dialog = new PlayerSettingsDialog(owner.rootView);
        if (((DetailActivity) owner.activity).supportsPip) {
            dialog.advanced = true;
        }
        dialog.bridge = new DetailBridge(owner);
        dialog.callback = new PlayerListener(owner);
        dialog.listener = new PlayerListener(owner);
        dialog.show();
    }

    @Override
    public String getSourceKey() {
        return owner.sourceKey;
    }

    @Override
    public void requestNotificationPermission() {
        FragmentActivity activity = owner.activity;
        ApiError error = new ApiError(activity);
        // The permission is added only once, so repeated requests do not duplicate it in the list.
        error.permission("android.permission.NOTIFICATION_SERVICE");
        error.request(new PlaybackController2(this, 1));
    }

    @Override
    public void showFloatControls() {
        PlaySettingDialog dialog = new PlaySettingDialog((DetailActivity) owner.activity, owner.controller);
        // Same fullscreen rule as showSettingsDialog.
        if (owner.fullscreen) {
            dialog.fullscreen = true;
            if (ScreenUtils.isTv(owner.activity)) {
                dialog.fullscreen = true;
            }
        }
        dialog.show();
    }

    @Override
    public void showFloatWindow() {
        // On Android 12 and later no in-app float is built: a flag is set on the activity and the
        // home screen is launched, leaving the activity to react when it goes to the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ((DetailActivity) owner.activity).floatWindowRequested = true;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            owner.startActivity(intent);
            return;
        }
        // Player type defaults to 1 when the config has no readable "pl" entry; any failure
        // reading it is ignored so the float still opens.
        int playerType = 1;
        try {
            playerType = owner.playerConfig.getInt("pl");
        } catch (Throwable ignored) {
        }
        // The video view is detached from its page container before it becomes the float's layout
        // view, since a view can only have one parent.
        owner.container.removeView(owner.videoView);
        VodController controller = owner.controller;
        // Pending callbacks of the page controller are dropped so they do not act on the view
        // after the flow controller takes it over.
        controller.handler.removeCallbacks(controller.hideRunnable);
        owner.flowController = new VodFlowController(owner.requireContext());
        owner.flowController.setPlayerConfig(owner.playerConfig);
        // Assumes the current flag has a series list and playIndex is within it; unlike
        // selectEpisode, nothing is checked here.
        VodInfo.VodSeries seriesItem = owner.vodInfo.seriesMap.get(owner.vodInfo.playFlag)
                .get(owner.vodInfo.playIndex);
        String floatTitle = owner.vodInfo.name + " : " + seriesItem.name;
        owner.flowController.setTitle(floatTitle);
        owner.flowController.setListener(new FlowListener(this, 0));
        // The float is 70% of the screen width, and its height is derived from that width.
        final int floatWidth = ScreenUtils.widthPercent(owner.getContext(), 0.7f);
        final int floatHeight = ScreenUtils.heightFor(floatWidth);
        owner.videoView.setVideoController(owner.flowController);
        owner.videoView.getLayoutParams().width = floatWidth;
        owner.videoView.getLayoutParams().height = floatHeight;
        EasyFloat.Builder config = EasyFloat.with(App.instance);
        config.setTag("FlowWindow");
        config.setShowPattern(ShowPattern.ALL_TIME);
        MyVideoView view = owner.videoView;
        FloatInvoker invoker = new FloatInvoker(floatWidth, this, floatHeight, 2);
        config.setLayout(view, invoker);
        config.registerCallbacks(new FloatCallbacks(playerType, 8, this));
        config.show();
    }
}
