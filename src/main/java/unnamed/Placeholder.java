package unnamed;

/**
 * Audio sink listener of a decoder audio renderer: sink events are passed on to the renderer's
 * event dispatcher.
 */
public interface Placeholder {
    // The sink jumped: allow the position to move backwards.
    void onPositionDiscontinuity();

    // The sink skipped silence.
    void onSilenceSkipped();

    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    /**
     * playoutStartSystemTimeMs is the system clock time at which playout began.
     */
    void onPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioSinkError(Exception audioSinkError);

    void onAudioTrackInitialized(AudioTrackConfig config);

    void onAudioTrackReleased(AudioTrackConfig config);

    /**
     * bufferSize is in bytes and bufferSizeMs is the same buffer as a duration.
     * elapsedSinceLastFeedMs is the time since data was last written to the sink.
     */
    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
}
