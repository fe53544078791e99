package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Tells a player listener that skipping silence was turned on or off.
 */
public final class CheckedChange implements ListenerSet.Event<Player.Listener> {
    public final boolean enabled;

    public CheckedChange(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void invoke(Player.Listener listener) {
        // Sent through the ListenerSet, so every player listener gets the same value.
        listener.onSkipSilenceEnabledChanged(enabled);
    }
}
