/*
 * Receives audio sink events: silence skipping toggled, playout advancing, sink errors, track
 * set-up and release, and buffer underruns.
 */
package unnamed;

/**
 * Audio renderer events that the sink reports.
 */
public interface AudioEventListener {
    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioSinkError(Exception audioSinkError);

    void onAudioTrackInitialized(AudioTrackConfig config);

    void onAudioTrackReleased(AudioTrackConfig config);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
}
