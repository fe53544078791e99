package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.github.tvbox.osc.server.NotificationService;

/**
 * A Glide {@link CustomTarget} that hands loaded bitmaps to the notification service through its handler.
 */
public final class BitmapTarget extends CustomTarget<Bitmap> {

    public final NotificationService service;
    public final Handler handler;

    public BitmapTarget(final NotificationService service, final Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Do nothing.
    }

    @Override
    public final void onResourceReady(Bitmap image, Transition<? super Bitmap> transition) {
        // The task runs through the handler, so delivery happens on the handler's thread. The
        // image is the loaded Bitmap.
        this.handler.post(new DeviceSearchTask(22, this,
                image));
    }
}
