package unnamed;

import java.net.URI;

/** An icon as parsed from a device description, before the device is built. */
public final class LinkSpec {
    public String typeName;
    public int start;
    public int end;
    public int weight;
    public URI uri;
}
