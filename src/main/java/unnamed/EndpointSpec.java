package unnamed;

import java.net.InetAddress;
import java.net.URL;

/** Identity of a remote device: UDN, max age, description URL, MAC address and the local address it was found on. */
public final class EndpointSpec {
    public final Scope udn;
    /**
     * Integer rather than int, so an unknown max age can be null.
     */
    public final Integer maxAgeSeconds;
    public final URL url;
    /**
     * Stored as given, not copied; changes made by the caller show here.
     */
    public final byte[] macAddress;
    public final InetAddress address;

    public EndpointSpec(Scope udn, Integer maxAgeSeconds, URL url, byte[] macAddress, InetAddress address) {
        this.udn = udn;
        this.maxAgeSeconds = maxAgeSeconds;
        this.url = url;
        this.macAddress = macAddress;
        this.address = address;
    }
}
