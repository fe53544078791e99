package unnamed;

import java.net.InetAddress;
import java.net.URL;

/** Identity of a remote device: UDN, max age, description URL, MAC address and the local address it was found on. */
public final class EndpointSpec {
    public final Scope scope;
    public final Integer code;
    public final URL url;
    public final byte[] data;
    public final InetAddress address;

    public EndpointSpec(Scope scope, Integer code, URL url, byte[] data, InetAddress address) {
        this.scope = scope;
        this.code = code;
        this.url = url;
        this.data = data;
        this.address = address;
    }
}
