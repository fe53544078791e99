package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;

import org.json.JSONObject;

import unnamed.FlowListener;
import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controls of the video in the float window: its title, a loading circle until playback starts
 * (message 101) and a close button that hands the video back to the page.
 */
public class VodFlowController extends BaseVideoController {
    public final Handler handler;
    public JSONObject playerConfig;
    public FlowListener listener;

    public VodFlowController(Context context) {
        super(context);
        // Only message 101 is acted on; the rest are consumed and ignored.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 101) {
                findViewById(R.id.play_loading).setVisibility(View.GONE);
            }
            return true;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_float_control;
    }

    public void setPlayerConfig(JSONObject playerConfig) {
        // Only stored; nothing here applies it.
        this.playerConfig = playerConfig;
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title_top)).setText(title);
    }

    public void setListener(FlowListener listener) {
        this.listener = listener;
        // The listener also takes the close click; a second call replaces the first listener.
        findViewById(R.id.play_close).setOnClickListener(listener);
    }
}
