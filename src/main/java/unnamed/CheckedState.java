package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Player state that the audio renderer reports: whether silence is skipped, and the player's
 * listeners that hear of a change.
 */
public final class CheckedState {
    /**
     * The value that a CheckedChange event carries to the listeners.
     */
    public boolean skipSilenceEnabled;
    public ListenerSet<Player.Listener> listeners;
}
