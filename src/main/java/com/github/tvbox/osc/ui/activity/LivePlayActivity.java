package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.bean.LiveChannelItem;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Live TV screen: plays the channel URL it was started with.
 */
public class LivePlayActivity extends AppCompatActivity {
    // Live mode keeps the system bars hidden while the controls are away.
    public boolean isLiveMode = true;
    public VideoView player;
    // The channel playing now; null before one is chosen.
    public LiveChannelItem liveChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare();
        refresh();
    }

    /** Makes the player view if there is none yet. */
    public void prepare() {
        if (player == null) {
            player = new VideoView(this);
            setContentView(player);
        }
    }

    /** Starts the channel URL of the intent from its beginning. */
    public void refresh() {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            return;
        }
        player.release();
        player.setUrl(url);
        player.start();
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}
