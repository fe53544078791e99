package unnamed;

import androidx.media3.exoplayer.Renderer;

/** State of a MediaCodec audio renderer that its audio sink listener updates. */
public class CodecAudioRenderer extends RendererCore {
    // Set when the sink reports a position discontinuity.
    public boolean allowPositionDiscontinuity;
    // Set when the sink skipped silence, until it is reported.
    public boolean silenceSkipped;
    /**
     * Holds the listener that audio track created and released events go to.
     */
    public DecoderHandle eventDispatcher;
    // The player's wake-up listener for offloaded playback, or null.
    public Renderer.WakeupListener wakeupListener;
}
