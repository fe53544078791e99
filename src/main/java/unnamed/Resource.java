package unnamed;

import java.net.URI;

/** A resource a device serves: its URI and the service it belongs to. */
public abstract class Resource {
    /**
     * Public and mutable; null until it is set.
     */
    public URI uri;
    public Part part;
}
