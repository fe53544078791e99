package com.github.tvbox.osc.player.controller;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.VariantHolder;

/**
 * The live screen's channel panel: message 1002 on the handler slides it in over a dim overlay,
 * 1003 slides it out (VariantHolder.handleMessage); focusRunnable focuses the panel's current row.
 */
public class LiveFlowController {
    public final View flowPanel;
    public final View overlayView;
    public final Handler handler;
    public final Runnable focusRunnable;

    public LiveFlowController(View flowPanel, View overlayView, Runnable focusRunnable) {
        this.flowPanel = flowPanel;
        this.overlayView = overlayView;
        this.focusRunnable = focusRunnable;
        VariantHolder callback = new VariantHolder(this, 0);
        // Every message counts as handled, so none reaches Handler's own handleMessage.
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            callback.handleMessage(msg);
            return true;
        });
    }
}
