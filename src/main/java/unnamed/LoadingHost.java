package unnamed;

import android.content.Context;

/** Shows the shared loading dialog. */
public interface LoadingHost {
    /**
     * callback hears only when the user cancels this dialog.
     */
    void showLoadingDialog(Context ctx, String message, LoadingListener callback);
}
