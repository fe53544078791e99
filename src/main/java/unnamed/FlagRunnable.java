package unnamed;

/**
 * Tells the listener that skipping silence was switched on or off.
 */
public final class FlagRunnable implements Runnable {
    public final DecoderHandle handle;
    public final boolean flag;

    public FlagRunnable(DecoderHandle handle, boolean flag, int mode) {
        this.handle = handle;
        this.flag = flag;
    }

    @Override
    public void run() {
        handle.listener.onSkipSilenceEnabledChanged(flag);
    }
}
