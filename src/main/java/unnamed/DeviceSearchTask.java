package unnamed;

import org.jupnp.model.meta.Device;

import java.util.Collection;

/**
 * Replays the devices already known to a newly registered listener (mode 4).
 */
public final class DeviceSearchTask implements Runnable {
    public final int mode;
    public final Collection devices;
    public final DeviceListener listener;

    public DeviceSearchTask(int mode, Collection devices, DeviceListener listener) {
        this.mode = mode;
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public void run() {
        for (Object device : devices) {
            listener.onEvent((Device) device);
        }
    }
}
