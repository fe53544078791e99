// Stands in for nextlib-media3ext's FfmpegAudioRenderer (io.github.anilbeesetti:nextlib-media3ext,
// not served): only the state its audio sink listener touches.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import unnamed.DecoderHandle;

public class FfmpegAudioRenderer {
    // Passes renderer events to the listener on its handler's thread.
    public final DecoderHandle eventDispatcher;
    // Set when the sink jumped, so the next position may go backwards.
    public boolean allowPositionDiscontinuity;
    // Set when the sink skipped silence, until the next position report.
    public boolean silenceSkipped;

    public FfmpegAudioRenderer(DecoderHandle eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
