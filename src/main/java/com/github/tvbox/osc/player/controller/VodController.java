package com.github.tvbox.osc.player.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.MyVideoView;

import org.json.JSONObject;

import com.github.tvbox.osc.bean.CastVideo;
import unnamed.CastDialog;
import unnamed.PanelListener;
import unnamed.PlaybackController2;
import unnamed.PlayerContract;
import unnamed.PlayerControlClickListener;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Controls of the VOD player over its video: a top and a bottom panel with the episode, play,
 * danmaku, speed and settings buttons. Messages 1000-1004 on the handler switch, show and hide
 * the panels and apply the stored speed (PlaybackController2.handleMessage).
 */
public class VodController {
    // Last message the handler ran.
    public static int lastMessage;
    public final Activity activity;
    public final Handler handler;
    // Swaps the top controls for the extra info view.
    public final Runnable hideRunnable;
    public PlayerContract playerManager;
    public PanelListener stateListener;
    // The player config ("sp" speed, "pl" player, ...) and the player it is applied to.
    public JSONObject config = new JSONObject();
    public MyVideoView player;
    public boolean locked;
    public boolean showExtra;
    public boolean showSettingsButton = true;
    public boolean skipNextFocus;
    public boolean focusSettings;
    // Whether the settings dialog offers parsers.
    public boolean showParse;
    public final View topPanel;
    public final View topControls;
    public final View extraView;
    public final View bottomPanel;
    public final View bottomRow;
    public final View rightMenu;
    public final View speedButton;
    public final View settingsView;
    public final View defaultFocus;
    public final ImageView danmuIcon;
    public final TextView infoTextView;
    public final TextView titleView;

    public VodController(Activity activity, View root) {
        this.activity = activity;
        PlaybackController2 callback = new PlaybackController2(this, 7);
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            // Static, so every VodController shares it; set before the callback runs, so it
            // already holds this message then.
            lastMessage = msg.what;
            callback.handleMessage(msg);
            return true;
        });
        // Goes through the handler as message 1001, so the swap runs on the main thread.
        this.hideRunnable = () -> handler.sendEmptyMessage(1001);
        // All views are looked up under root, so root must hold every one of these ids.
        topPanel = root.findViewById(R.id.top_container);
        topControls = root.findViewById(R.id.tv_title_top);
        infoTextView = root.findViewById(R.id.tv_info);
        // The title is the top controls view itself, so tv_title_top must be a TextView or this
        // cast throws.
        titleView = (TextView) topControls;
        extraView = root.findViewById(R.id.tv_info_extra);
        bottomPanel = root.findViewById(R.id.bottom_container);
        bottomRow = root.findViewById(R.id.bottom_row);
        rightMenu = root.findViewById(R.id.tv_right_menu);
        speedButton = root.findViewById(R.id.play_speed);
        settingsView = root.findViewById(R.id.play_setting);
        defaultFocus = root.findViewById(R.id.play_pause);
        danmuIcon = root.findViewById(R.id.play_danmu);
        // The index given with each button is what tells the buttons apart in
        // PlayerControlClickListener.
        root.findViewById(R.id.play_pre).setOnClickListener(new PlayerControlClickListener(this, 0));
        root.findViewById(R.id.play_retry).setOnClickListener(new PlayerControlClickListener(this, 1));
        root.findViewById(R.id.play_next).setOnClickListener(new PlayerControlClickListener(this, 2));
        defaultFocus.setOnClickListener(new PlayerControlClickListener(this, 3));
        danmuIcon.setOnClickListener(new PlayerControlClickListener(this, 4));
        // Speed and settings open the same dialog; playerManager must be set before any click, or
        // these handlers throw.
        speedButton.setOnClickListener(v -> playerManager.showSettingsDialog());
        settingsView.setOnClickListener(v -> playerManager.showSettingsDialog());
        rightMenu.setOnClickListener(v -> playerManager.showPlayerSettings());
        // Casting sends the playing URL to a renderer picked in the cast dialog.
        root.findViewById(R.id.play_cast).setOnClickListener(v -> new CastDialog(activity, new CastVideo(playerManager.getPlayUrl())).show());
        // A tap on the video shows the panels, a second one hides them.
        root.setOnClickListener(v -> handler.sendEmptyMessage(bottomPanel.getVisibility() == View.VISIBLE ? 1003 : 1002));
    }

    /** True once the player has prepared its media and not failed. */
    public boolean isPlayerReady() {
        if (player == null) {
            return false;
        }
        int state = player.getCurrentPlayState();
        // Relies on the order of the play-state constants: states from STATE_PREPARED up count,
        // except STATE_START_ABORT.
        return state >= VideoView.STATE_PREPARED && state != VideoView.STATE_START_ABORT;
    }

    public void hideController() {
        // Sent through the handler like a tap, so it may be called from any thread.
        handler.sendEmptyMessage(1003);
    }

    public boolean getShowParseFlag() {
        return showParse;
    }

    public PlayerContract getListener() {
        return playerManager;
    }

    public JSONObject getPlayerCfg() {
        // Returns the live object, not a copy, so callers' changes show up in config.
        return config;
    }
}
