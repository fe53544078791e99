package unnamed;

/** Audio sink listener of a MediaCodec audio renderer: sink events go on to the renderer and its event dispatcher. */
public interface ResultHandler {
    // The sink jumped: allow the position to move backwards.
    void onPositionDiscontinuity();

    // The sink skipped silence.
    void onSilenceSkipped();

    /**
     * Passed on so the renderer's listeners learn the new skip-silence state.
     */
    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    void onPositionAdvancing(long playoutStartSystemTimeMs);

    /**
     * media3 may give bufferSizeMs as C.TIME_UNSET when the buffer's length in time is unknown.
     */
    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioSinkError(Exception audioSinkError);

    void onAudioTrackInitialized(AudioTrackConfig config);

    void onAudioTrackReleased(AudioTrackConfig config);

    // Offloaded playback: the sink buffer is full, the player may sleep.
    void onOffloadBufferFull();

    // Offloaded playback: the sink buffer is emptying, the player must wake up.
    void onOffloadBufferEmptying();

    // The audio capabilities of the device changed.
    void onAudioCapabilitiesChanged();
}
