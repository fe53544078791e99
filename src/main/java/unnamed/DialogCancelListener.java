package unnamed;

import android.content.DialogInterface;

/** Cancel listener of a loading dialog: tells the dialog's listener, if any. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final LoadingDialog dialog;

    /**
     * mode is accepted but not stored.
     */
    public DialogCancelListener(LoadingDialog dialog, int mode) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface d) {
        // Read at cancel time, so a listener set after construction is still told.
        LoadingListener listener = dialog.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
