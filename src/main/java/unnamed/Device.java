package unnamed;

import org.jupnp.registry.Registry;

/**
 * The bound UPnP service as its clients see it.
 */
public interface Device {
    /**
     * The registry of the bound service's UPnP stack, read fresh on each call.
     */
    Registry getServiceInfo();
}
