package unnamed;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * Reload listener given when a page registers with LoadSir. Pages reload through their own
 * code, so a tap on a state page is left alone.
 */
public final class DefaultCallback implements Callback.OnReloadListener {
    /**
     * Left empty, so a tap on a state page does nothing.
     */
    @Override
    public void onReload(View v) {
        // no reload action for the shared pages
    }
}
