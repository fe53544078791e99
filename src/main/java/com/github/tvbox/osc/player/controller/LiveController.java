package com.github.tvbox.osc.player.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import unnamed.LiveStateListener;
import unnamed.TypedHolder;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Bars of the live player. Messages 1000-1004 on the handler switch, show and hide them
 * (TypedHolder.handleMessage); the views are set by the screen that inflates them.
 */
public class LiveController {
    // The activity that hosts the bars.
    public final Activity activity;
    public View topBar;
    public View bottomBar;
    public View centerBar;
    public View seekBar;
    public View sideBar;
    public View playBar;
    public View playButton;
    // The programme name over the bars.
    public TextView epgTitleView;
    // The player whose speed is set once it is ready.
    public VideoView player;
    public LiveStateListener stateListener;
    public boolean isLocked;
    public boolean isFullscreen;
    public boolean skipFlag;
    public boolean pendingFlag;
    public final Handler handler;
    // Swaps the top bar for the bottom bar.
    public final Runnable hideRunnable;

    public LiveController(Activity activity) {
        this.activity = activity;
        TypedHolder callback = new TypedHolder(this, 0);
        // On the main looper, so the bar views are touched on the UI thread; every message counts
        // as handled.
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            callback.handleMessage(msg);
            return true;
        });
        // Goes through the handler as message 1001, so the swap runs on the main thread wherever
        // this is run.
        this.hideRunnable = () -> handler.sendEmptyMessage(1001);
    }

    /** A view of the bars' layout, looked up in the hosting activity. */
    public View findViewById(int id) {
        return activity.findViewById(id);
    }

    /** True once the player has prepared its media and not failed. */
    public boolean isReady() {
        // False until the screen sets player.
        if (player == null) {
            return false;
        }
        int state = player.getCurrentPlayState();
        // Relies on the order of the play-state constants: states from STATE_PREPARED up count,
        // except STATE_START_ABORT.
        return state >= VideoView.STATE_PREPARED && state != VideoView.STATE_START_ABORT;
    }
}
