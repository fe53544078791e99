package unnamed;

/** The UPnP device architecture version a device is built for. */
public final class ResourceFilter {
}
