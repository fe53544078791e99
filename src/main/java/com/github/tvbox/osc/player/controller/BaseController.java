package com.github.tvbox.osc.player.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Base of the player controllers: their handler runs the messages that show and hide the
 * controls; subclasses handle them in handleMessage.
 */
public class BaseController {
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    // True when the message was handled.
    protected boolean handleMessage(Message msg) {
        // False lets Handler fall back to its own handleMessage.
        return false;
    }
}
