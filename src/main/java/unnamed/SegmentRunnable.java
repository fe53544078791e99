/*
 * Runnable that captures an audio underrun's buffer size, buffer duration and time since the last
 * feed, and passes them to the handle's listener when run, on whichever thread runs it.
 */
package unnamed;

/**
 * Tells the listener that the audio track ran out of data.
 */
public final class SegmentRunnable implements Runnable {
    public final DecoderHandle handle;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;

    public SegmentRunnable(DecoderHandle handle, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs, int mode) {
        this.handle = handle;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public void run() {
        handle.listener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }
}
