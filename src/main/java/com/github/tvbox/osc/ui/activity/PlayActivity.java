package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.controller.BaseController;

import java.util.HashMap;

import com.github.tvbox.osc.player.MyVideoView;
import unnamed.AdHandler;
import unnamed.PlayBinding;
import unnamed.SubtitleView;

import unnamed.ToastUtils;
import unnamed.VariantHolder;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Player screen: plays the URL a parser hands back, with the headers it gives.
 */
public class PlayActivity extends AppCompatActivity {
    // Set when the parser answered with a 302 redirect.
    public boolean redirected;
    /**
     * Set in onCreate to the same object as playerView; the static helpers below skip a null
     * player.
     */
    public VideoView player;
    // The URL playing now.
    public String url;
    // Overlays for an error, an empty result and loading; set with the layout.
    public View errorView;
    /**
     * Each overlay may stay null; setVisible skips a null view.
     */
    public View emptyView;
    public View loadingView;
    // Label over a clip taken for an ad.
    public TextView adView;
    public BaseController controller;
    // Set while an ad is waiting to play.
    public boolean pendingAd;
    public AdHandler adHandler;
    // The player again as its own view type, and the subtitle line over it.
    public MyVideoView playerView;
    public PlayBinding binding;

    // Playback started: the loading and error overlays go away.
    public static void updatePlayState(PlayActivity activity) {
        setVisible(activity.loadingView, false);
        setVisible(activity.errorView, false);
    }

    /**
     * Pauses rather than releases the player.
     */
    public static void stop(PlayActivity activity) {
        if (activity.player != null) {
            activity.player.pause();
        }
    }

    public static void release(PlayActivity activity) {
        if (activity.player != null) {
            activity.player.release();
        }
    }

    /**
     * Hiding uses GONE, so the view also gives up its layout space.
     */
    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Loading is hidden first, so the two overlays never show together.
     */
    public void showError(String message) {
        setVisible(loadingView, false);
        setVisible(errorView, true);
        ToastUtils.show(message);
    }

    // Shows or hides the ad label (with its text) and the loading overlay.
    public void showAd(boolean loading, boolean visible, String label) {
        setVisible(loadingView, loading);
        // The loading overlay changes even when there is no ad label.
        if (adView != null) {
            adView.setText(label);
            setVisible(adView, visible);
        }
    }

    // Plays the current URL again from the start.
    public void retry() {
        // Nothing to play until a URL is known, e.g. when the intent had no "url" extra.
        if (url == null || player == null) {
            return;
        }
        setVisible(errorView, false);
        setVisible(loadingView, true);
        // Released first, so playback starts from the beginning rather than resuming.
        player.release();
        player.setUrl(url);
        player.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView = new MyVideoView(this);
        player = playerView;
        binding = new PlayBinding(new SubtitleView(this));
        FrameLayout root = new FrameLayout(this);
        root.addView(player);
        // Added after the player, so it draws on top: full width, pinned to the bottom.
        root.addView(binding.subtitleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The subtitle button lists the player's subtitle tracks to pick one.
        TextView subtitles = new TextView(this);
        subtitles.setId(R.id.play_subtitle);
        subtitles.setText(R.string.vod_sub_sel);
        subtitles.setOnClickListener(v -> new VariantHolder(this, 0).showSubtitleTrackPicker());
        // Added last, so the button sits above both the video and the subtitles.
        root.addView(subtitles, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        // A file opened from a drive comes with its URL.
        url = getIntent().getStringExtra("url");
        retry();
    }

    /**
     * Drops any current playback, then plays the new URL with the parser's headers.
     */
    public void playUrl(String url, HashMap headers) {
        player.release();
        player.setUrl(url, headers);
        player.start();
    }

    public void onParseFailed(String message) {
        player.release();
        ToastUtils.show(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
