package unnamed;

/** Elements of a UPnP device description. */
public enum XmlElement {
    /**
     * Constant names must match element local names exactly, case included, because valueOf looks
     * them up by name.
     */
    root, specVersion, major, minor, URLBase, device, UDN, X_DLNADOC, X_DLNACAP, deviceType, friendlyName,
    manufacturer, manufacturerURL, modelDescription, modelName, modelNumber, modelURL, presentationURL, UPC,
    serialNumber, iconList, icon, width, height, depth, url, mimetype, serviceList, service, serviceType,
    serviceId, SCPDURL, controlURL, eventSubURL, deviceList;

    /** The element of a local name, or null when the name is none of them. */
    public static XmlElement valueOrNullOf(String name) {
        // A null name throws NullPointerException, which is not caught here.
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
