package unnamed;

/**
 * Tells the listener that skipping silence was switched on or off.
 */
public final class FlagRunnable implements Runnable {
    public final DecoderHandle handle;
    public final boolean enabled;

    public FlagRunnable(DecoderHandle handle, boolean enabled, int mode) {
        this.handle = handle;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // handle.listener must be set before this runs, or the call throws.
        handle.listener.onSkipSilenceEnabledChanged(enabled);
    }
}
