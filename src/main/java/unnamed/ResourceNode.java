package unnamed;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;

public final class ResourceNode {

    public Scope context;

    public String name;

    public String prefix;

    public String baseUri;
    public String scheme;
    public String host;
    public String version;
    public String fragment;
    public String query;
    public URL url;
    public URI redirectUri;
    public URI location;
    public URI endpoint;

    public final Flags flags;

    public ResourceOptions settings;

    public final ArrayList<Header> children = new ArrayList<>();

    public final ArrayList<LinkSpec> entries = new ArrayList<>();

    public final ArrayList<Transformer> items = new ArrayList<>();

    public final ArrayList<ResourceNode> nodes = new ArrayList<>();

    public ResourceNode() {
        // New nodes start with major 1 and minor 0; the Flags instance is final, so only its fields
        // can change.
        Flags flags = new Flags();
        flags.major = 1;
        flags.minor = 0;
        this.flags = flags;
    }

    public CallbackEndpoint resolve(ResourceEvent event, ResourceFilter filter, URL url)
            throws ValidationException {

        ArrayList<CallbackEndpoint> children = new ArrayList<CallbackEndpoint>();

        // Child nodes resolve first, depth-first, with the same event, filter and url, so their
        // endpoints exist before this node's own result is assembled.
        for (ResourceNode n: this.nodes) {
            children.add(n.resolve(event, filter, url));
        }

        Scope context = this.context;

        PathParserResult path = PathParserResult.resolve(this.prefix);

        Segment querySegment = new Segment(3);
        querySegment.value = this.query;

        RequestSpec request = new RequestSpec(url,
                this.baseUri,
                querySegment,
                new FlagSet(17),
                this.host,
                this.version,
                this.endpoint,
                this.children.toArray(new Header[this.children.size()]),
                this.settings);

        Link[] links = new Link[this.entries.size()];
        {
            int i = 0;
            for (LinkSpec spec: this.entries) {
                String typeName = spec.typeName;
                // A null or empty type name gives a null link type instead of calling
                // LinkType.parse.
                LinkType type = typeName != null && typeName.length() > 0 ? LinkType.parse(typeName) : null;
                // Links keep the order of entries, one per spec, so the array is always exactly
                // full.
                links[i++] = new Link(type, spec.width, spec.height, spec.depth, spec.uri);
            }
        }

        Part[] params = new Part[this.items.size()];
        // the event itself builds the result
        final CallbackEndpoint builder = (CallbackEndpoint) event;
        {
            int i = 0;
            for (Transformer m: this.items) {
                // Params keep the order of items; each transformer resolves against the same
                // event.
                params[i++] = m.resolve(event);
            }
        }
        
       return builder.buildWithChildren(context, filter, path, request, links, params, children);
    }

}
