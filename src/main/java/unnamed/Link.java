package unnamed;

import java.net.URI;

/** A device icon: mime type, width, height, depth and URI. */
public final class Link {
    public final LinkType type;
    /**
     * width, height and depth are stored as given, with no range checks.
     */
    public final int width;
    public final int height;
    public final int depth;
    public final URI uri;

    public Link(LinkType type, int width, int height, int depth, URI uri) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.uri = uri;
    }
}
