package unnamed;

import android.graphics.Bitmap;

/** Runs posted work; kind 22 hands a loaded picture to the playback notification. */
public final class DeviceSearchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DeviceSearchTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((BitmapTarget) target).service.setArtwork((Bitmap) value);
    }
}
