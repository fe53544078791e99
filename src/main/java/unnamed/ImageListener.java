package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

/** Callbacks of loaded images, resumed activities and detached item views. */
public interface ImageListener {
    void onImageLoaded(ImageListener url, Bitmap bitmap);

    void onActivityResumed(Activity activity);

    void onViewDetached(int position, View holder);

    // A list item's focus: grows the focused one, brings the one that lost focus back.
    void scaleUp(int index, View view);

    /**
     * Called with the same index and view that scaleUp got, once focus moves away.
     */
    void resetScale(int index, View view);
}
