package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.github.tvbox.osc.server.NotificationService;

/**
 * An {@link ImageTarget} that hands loaded bitmaps to the notification service through its handler.
 */
public final class BitmapTarget extends ImageTarget {

    public final NotificationService service;
    public final Handler handler;

    public BitmapTarget(final NotificationService service, final Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public final void clearIcon(Drawable drawable) {
        // Do nothing.
    }

    @Override
    public final void showBitmap(Object image) {
        // The task runs through the handler, so delivery happens on the handler's thread. The
        // image must be a Bitmap, or the cast throws.
        this.handler.post(new DeviceSearchTask(22, this,
                (Bitmap) image));
    }
}
