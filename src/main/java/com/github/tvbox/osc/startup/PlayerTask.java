package com.github.tvbox.osc.startup;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Sets the video player's defaults: the system player, no logging, no autoplay on mobile data.
 */
public final class PlayerTask implements StartupTask {
    @Override
    public void create(Context context) {
        // Replaces the shared player config as a whole. Settings not given here keep the builder's
        // defaults.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                .setPlayOnMobileNetwork(false)
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build());
    }
}
