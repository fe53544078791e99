package unnamed;

import android.graphics.Bitmap;

/** A pool of bitmaps, as Glide's BitmapPool. */
public interface Holder {
    /** A bitmap of the size, cleared. */
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    /** A bitmap of the size whose pixels may be dirty. */
    Bitmap allocateBitmap(int width, int height, Bitmap.Config config);

    /** Hands a bitmap back to the pool. */
    void recycleBitmap(Bitmap bitmap);

    /** Drops every pooled bitmap. */
    void clearMemory();

    /** Trims the pool for the given memory level. */
    void trimMemory(int level);
}
