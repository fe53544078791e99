package unnamed;

/**
 * Tells the listener that the audio position started advancing.
 */
public final class DelayRunnable implements Runnable {
    public final DecoderHandle handle;
    public final long timeMs;

    public DelayRunnable(DecoderHandle handle, long timeMs) {
        this.handle = handle;
        this.timeMs = timeMs;
    }

    @Override
    public void run() {
        // Assumes handle.listener is set; timeMs is the value captured when this runnable was
        // made.
        handle.listener.onAudioPositionAdvancing(timeMs);
    }
}
