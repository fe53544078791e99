package unnamed;

/** A DLNA document entry (X_DLNADOC) of a device description. */
public final class Header {
}
