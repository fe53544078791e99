package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A UPnP device as described: its services and embedded devices.
 */
public final class Descriptor {
    public final ArrayList<RemoteService> services = new ArrayList<>();
    public final ArrayList<Descriptor> devices = new ArrayList<>();

    /** The services of the slot's type (any version) on the device and its embedded devices. */
    public static HashSet collect(Slot slot, Descriptor device) {
        HashSet<RemoteService> found = new HashSet<>();
        for (RemoteService service : device.services) {
            // Matching ":service:" + type + ":" accepts any version, e.g. both AVTransport:1 and
            // AVTransport:2.
            if (service.serviceType.contains(":service:" + slot.type + ":")) {
                found.add(service);
            }
        }
        for (Descriptor embedded : device.devices) {
            // Recurses through embedded devices at any depth; the set keeps the same service
            // object once.
            found.addAll(collect(slot, embedded));
        }
        return found;
    }
}
