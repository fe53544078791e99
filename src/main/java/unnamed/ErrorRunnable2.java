package unnamed;

/**
 * Tells the listener about an audio sink error.
 */
public final class ErrorRunnable2 implements Runnable {
    public final DecoderHandle handle;
    public final Exception error;

    /**
     * mode is accepted but unused; only handle and error are kept.
     */
    public ErrorRunnable2(DecoderHandle handle, Exception error, int mode) {
        this.handle = handle;
        this.error = error;
    }

    @Override
    public void run() {
        handle.listener.onAudioSinkError(error);
    }
}
