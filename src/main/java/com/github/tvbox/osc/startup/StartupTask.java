package com.github.tvbox.osc.startup;

import android.content.Context;

/**
 * One piece of app start-up work, run by the start-up manager in the order registered.
 */
public interface StartupTask {
    /**
     * Runs on the main thread unless callCreateOnMainThread() answers false.
     */
    void create(Context context);

    // Tasks that answer false run on a background thread; the manager's run() waits for them.
    default boolean callCreateOnMainThread() {
        return true;
    }
}
