package unnamed;

/**
 * Tells the listener that an audio track was made (mode 0) or released (mode 1).
 */
public final class CompoundRunnable implements Runnable {
    public final DecoderHandle handle;
    public final AudioTrackConfig config;
    public final int mode;

    public CompoundRunnable(DecoderHandle handle, AudioTrackConfig config, int mode) {
        this.handle = handle;
        this.config = config;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Only mode 0 reports initialization; every other mode, not just 1, reports the track as
        // released.
        if (mode == 0) {
            handle.listener.onAudioTrackInitialized(config);
        } else {
            handle.listener.onAudioTrackReleased(config);
        }
    }
}
