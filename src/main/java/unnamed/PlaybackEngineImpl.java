package unnamed;

import androidx.media3.exoplayer.trackselection.TrackSelector;

/** The player's track selection as a renderer's capability listener: stop() drops the current selection. */
public final class PlaybackEngineImpl implements PlaybackEngine {
    private final TrackSelector.InvalidationListener listener;

    public PlaybackEngineImpl(TrackSelector.InvalidationListener listener) {
        this.listener = listener;
    }

    // The tracks were chosen for the old capabilities, so the player selects them again.
    public void stop() {
        listener.onTrackSelectionsInvalidated();
    }
}
