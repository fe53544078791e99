/*
 * Keeps playback position and state flags and reports a metadata sample to a TrackOutput when
 * sendCommand is called.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.extractor.TrackOutput;

public final class PlaybackController {

    /**
     * Receives every sample metadata call that sendCommand makes.
     */
    public final TrackOutput callback;
    public boolean muted;
    public boolean paused;
    public boolean buffering;
    public boolean active;
    public int repeatMode;
    public boolean locked;
    public boolean seeking;
    public boolean ready;
    public long lastPosition;
    public long currentPosition;
    public long basePosition;
    public long startOffset;

    public PlaybackController(TrackOutput callback) {
        this.callback = callback;
    }

    public final void sendCommand(int type) {
        // -9223372036854775807L marks an unset time
        if (lastPosition == C.TIME_UNSET) {
            return;
        }

        // TrackOutput takes integer flags, so the buffering state is sent as 1 or 0.
        int bufferingFlag = buffering ? 1 : 0;
        // Offset from basePosition: current 1500 and base 1000 give 500. The int cast keeps only
        // the low 32 bits of larger differences.
        int sequence = (int) (currentPosition - basePosition);

        callback.sampleMetadata(lastPosition, bufferingFlag, sequence, type, null);
    }


}
