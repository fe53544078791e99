package unnamed;

import java.net.URI;

/** An icon as parsed from a device description, before the device is built. */
public final class LinkSpec {
    /**
     * Mutable, so a parser can fill it field by field; typeName is still unparsed here.
     */
    public String typeName;
    public int width;
    public int height;
    public int depth;
    public URI uri;
}
