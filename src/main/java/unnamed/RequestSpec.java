package unnamed;

import java.net.URI;
import java.net.URL;

/** Details of a device description: base URL, friendly name, manufacturer, model, serial number, UPC, presentation URI, DLNA docs and caps. */
public final class RequestSpec {
    public final URL url;
    public final String friendlyName;
    public final Segment manufacturer;
    public final FlagSet model;
    public final String serialNumber;
    public final String upc;
    public final URI presentationUri;
    /**
     * The array is stored, not copied, so later changes the caller makes to it show here.
     */
    public final Header[] docs;
    public final ResourceOptions caps;

    public RequestSpec(URL url, String friendlyName, Segment manufacturer, FlagSet model, String serialNumber,
            String upc, URI presentationUri, Header[] docs, ResourceOptions caps) {
        this.url = url;
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.model = model;
        this.serialNumber = serialNumber;
        this.upc = upc;
        this.presentationUri = presentationUri;
        this.docs = docs;
        this.caps = caps;
    }
}
