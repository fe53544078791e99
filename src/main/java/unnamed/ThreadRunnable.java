package unnamed;

/**
 * Body of a background thread; mode 2 runs the local HTTP server.
 */
public final class ThreadRunnable implements Runnable {
    public final int mode;

    public ThreadRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any other mode returns at once and does nothing.
        if (mode == 2) {
            LocalServer.start();
        }
    }
}
