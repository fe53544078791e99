package unnamed;

import android.graphics.Bitmap;

import org.jupnp.model.meta.Device;

import java.util.Collection;

/**
 * Runs posted work: kind 4 replays the devices already known (target) to a newly registered
 * listener (value); kind 22 hands a loaded picture (value) to the playback notification (target).
 */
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
        // Only kind 22 is special; every other kind takes the replay path.
        if (kind == 22) {
            ((BitmapTarget) target).service.setArtwork((Bitmap) value);
            return;
        }
        // Target must be a Collection of devices and value a DeviceListener; a wrong element fails
        // partway, after earlier devices were delivered.
        for (Object device : (Collection) target) {
            ((DeviceListener) value).onEvent((Device) device);
        }
    }
}
