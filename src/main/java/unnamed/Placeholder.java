package unnamed;

/**
 * Audio sink listener of a decoder audio renderer: sink events are passed on to the renderer's
 * event dispatcher.
 */
public interface Placeholder {
    // The sink jumped: allow the position to move backwards.
    void onBufferStart();

    // The sink skipped silence.
    void onSetHandled();

    void setFlag(boolean skipSilenceEnabled);

    void onDelay(long playoutStartSystemTimeMs);

    void onPlaybackFail(Exception audioSinkError);

    void onError2(AudioTrackConfig config);

    void onSetSampleRate(AudioTrackConfig config);

    void onSegmentTime(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
}
