package unnamed;

import com.github.tvbox.osc.ui.activity.PlayActivity;

/**
 * Holds the VOD player screen for the callbacks made by it.
 */
public final class ContentHolder {
    /**
     * DelayedAction (kind 1) reads this for the screen and its url.
     */
    public final PlayActivity activity;

    public ContentHolder(PlayActivity activity) {
        this.activity = activity;
    }
}
