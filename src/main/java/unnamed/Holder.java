package unnamed;

import android.graphics.Bitmap;

/** A pool of bitmaps (Glide's BitmapPool under other names). */
public interface Holder {
    /** A bitmap of the size, cleared. */
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    /** A bitmap of the size whose pixels may be dirty. */
    Bitmap allocateBitmap(int width, int height, Bitmap.Config config);

    /** Hands a bitmap back to the pool. */
    void recycleBitmap(Bitmap bitmap);

    /** Drops every pooled bitmap. */
    void onReset();

    /** Trims the pool for the given memory level. */
    void onFormatChanged(int state);
}
