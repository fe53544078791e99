package unnamed;

/**
 * Delayed step after a cast click: closes the cast dialog.
 */
public final class CastRunnable implements Runnable {
    public final CastDialog dialog;
    public final int kind;

    public CastRunnable(CastDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
