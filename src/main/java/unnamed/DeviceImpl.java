package unnamed;

import android.os.Binder;

import org.jupnp.registry.Registry;

/**
 * Binder of CastService: gives bound clients the UPnP stack's registry.
 */
public final class DeviceImpl extends Binder implements Device {
    public final CastService serviceHolder;

    public DeviceImpl(CastService serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    @Override
    public Registry getServiceInfo() {
        // Reads upnpService on each call instead of keeping the registry.
        return serviceHolder.upnpService.getRegistry();
    }
}
