package unnamed;

/**
 * Delayed step after a cast click: closes the cast dialog.
 */
public final class CastRunnable implements Runnable {
    public final CastDialog dialog;

    public CastRunnable(CastDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The dialog may have closed during the delay, so dismiss runs only while it shows.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
