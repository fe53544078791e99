package unnamed;

import com.github.tvbox.osc.ui.activity.DriveActivity;

/**
 * Gets the link of an Alist file for the drive screen (owner's target): a link opens the file,
 * an error is shown as a toast. Both run on the screen's handler.
 */
public final class AlistCallback {
    public final CropFragment owner;

    public AlistCallback(CropFragment owner, int mode) {
        this.owner = owner;
    }

    public void onUrl(String url) {
        DriveActivity activity = (DriveActivity) owner.target;
        activity.handler.post(() -> DriveActivity.openFile(activity, url));
    }

    public void onError(String message) {
        ((DriveActivity) owner.target).handler.post(new MessageRunnable(message, 2));
    }
}
