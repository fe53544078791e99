package com.github.tvbox.osc.startup;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

/**
 * Opens the key-value store that holds the settings.
 */
public final class HawkTask implements StartupTask {
    @Override
    public void create(Context context) {
        // Settings reads through Hawk need this build to have run first. The builder's defaults
        // are used.
        Hawk.init(context).build();
    }
}
