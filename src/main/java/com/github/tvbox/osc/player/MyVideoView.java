package com.github.tvbox.osc.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import master.flame.danmaku.ui.widget.DanmakuView;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;

/**
 * The app's video view: DKPlayer's VideoView with the danmaku layer it syncs and a cover view
 * over the render view.
 */
public class MyVideoView extends VideoView {
    public DanmakuView danmakuView;
    // Background cover above the render view; null while not shown.
    public View coverView;

    public MyVideoView(Context context) {
        super(context);
    }

    public FrameLayout getPlayerContainer() {
        // Exposes VideoView's protected fields to code outside the subclass.
        return mPlayerContainer;
    }

    public AbstractPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public IRenderView getRenderView() {
        return mRenderView;
    }

    public int getScreenScaleType() {
        // The scale type now applied, one of VideoView's screen-scale constants.
        return mCurrentScreenScaleType;
    }
}
