package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

/**
 * Mode 8: the output of no extractor, which takes no tracks and no seek map.
 */
public final class TaskOption implements Task {
    public final int mode;

    public TaskOption(int mode) {
        this.mode = mode;
    }

    @Override
    public TrackOutput track(int id, int type) {
        // Every callback throws, so this output suits only extractors that never report tracks or
        // seek maps.
        throw new UnsupportedOperationException();
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }
}
