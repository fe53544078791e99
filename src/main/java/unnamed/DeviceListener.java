package unnamed;

import org.jupnp.model.meta.Device;

/**
 * Told about UPnP devices as the registry finds, loses and updates them.
 */
public interface DeviceListener {
    /**
     * Called when the registry adds a device, as DeviceEventTask code 1.
     */
    void onEvent(Device device);

    void onStopped(Device device);

    void onUpdate(Device device);
}
