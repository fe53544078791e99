package unnamed;

/** Audio sink listener of a MediaCodec audio renderer: sink events go on to the renderer and its event dispatcher. */
public interface ResultHandler {
    // The sink jumped: allow the position to move backwards.
    void enablePlayback();

    // The sink skipped silence.
    void setSeekPending();

    void postFlagChange(boolean skipSilenceEnabled);

    void postTimeUpdate(long playoutStartSystemTimeMs);

    void onVideoSize(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioSinkError(Exception audioSinkError);

    void postStart(AudioTrackConfig config);

    void postEvent(AudioTrackConfig config);

    // Offloaded playback: the sink buffer is full, the player may sleep.
    void enableDefaultSubtitle();

    // Offloaded playback: the sink buffer is emptying, the player must wake up.
    void flushSamples();

    // The audio capabilities of the device changed.
    void notifyPlayerStop();
}
