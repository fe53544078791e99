package unnamed;

import java.util.HashMap;

/**
 * A UPnP service of a device: its type, control URL and the actions it offers by name.
 */
public final class RemoteService {
    public final String serviceType;
    public final String controlUrl;
    public final HashMap actions = new HashMap();

    public RemoteService(String serviceType, String controlUrl, String... actionNames) {
        this.serviceType = serviceType;
        this.controlUrl = controlUrl;
        for (String name : actionNames) {
            // A repeated action name keeps only its last entry, so there is one action per name.
            actions.put(name, new ServiceAction(name));
        }
    }
}
