package unnamed;

/** The DLNA capabilities (X_DLNACAP) of a device description. */
public final class ResourceOptions {
}
