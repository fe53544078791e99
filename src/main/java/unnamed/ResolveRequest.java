package unnamed;

import java.net.URI;

/** The namespace a device's resources are served under: base URI and its path prefix. */
public final class ResolveRequest {
    public final URI baseUri;
    public final String prefix;

    public ResolveRequest(URI baseUri) {
        this.baseUri = baseUri;
        // getPath is null for an opaque URI, and the prefix is then empty.
        this.prefix = baseUri.getPath() == null ? "" : baseUri.getPath();
    }

    /** Path of a service below the prefix, e.g. "/svc/AVTransport". */
    public String toPath(Part part) {
        // The prefix is not used here: every path is "/svc/" followed by the part id.
        return "/svc/" + part.id;
    }
}
