/*
 * Models one device in a nested device description with public mutable fields and turns it, with
 * any embedded devices, into a CallbackEndpoint. resolve works depth-first: it resolves each
 * embedded device into a child endpoint, then parses deviceType, packs the descriptive fields into
 * a RequestSpec, maps icons to Links and services to Parts. Finally the event, cast to
 * CallbackEndpoint, builds the result.
 */
package unnamed;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;

/**
 * resolve reads every field when it is called, so changes made before the call show up in its
 * result.
 */
public final class ResourceNode {

    public Scope udn;

    public String name;

    public String deviceType;

    public String friendlyName;
    public String scheme;
    public String serialNumber;
    public String upc;
    public String fragment;
    public String manufacturer;
    public URL url;
    public URI redirectUri;
    public URI location;
    public URI presentationUri;

    public final Flags flags;

    public ResourceOptions dlnaCaps;

    public final ArrayList<Header> dlnaDocs = new ArrayList<>();

    public final ArrayList<LinkSpec> icons = new ArrayList<>();

    public final ArrayList<Transformer> services = new ArrayList<>();

    public final ArrayList<ResourceNode> embeddedDevices = new ArrayList<>();

    public ResourceNode() {
        // New nodes start with major 1 and minor 0; the Flags instance is final, so only its fields
        // can change.
        Flags flags = new Flags();
        flags.major = 1;
        flags.minor = 0;
        this.flags = flags;
    }

    /**
     * Each call passes the same event, filter and url down unchanged, so one event builds the
     * endpoint for every level of the tree.
     */
    public CallbackEndpoint resolve(ResourceEvent event, ResourceFilter filter, URL url)
            throws ValidationException {

        ArrayList<CallbackEndpoint> children = new ArrayList<CallbackEndpoint>();

        // Children are resolved before this node's own parts, in list order. embeddedDevices must
        // form a tree, since a node reachable from itself would recurse without end.
        for (ResourceNode n: this.embeddedDevices) {
            children.add(n.resolve(event, filter, url));
        }

        Scope udn = this.udn;

        PathParserResult path = PathParserResult.resolve(this.deviceType);

        Segment manufacturerSegment = new Segment(3);
        manufacturerSegment.value = this.manufacturer;

        RequestSpec request = new RequestSpec(url,
                this.friendlyName,
                manufacturerSegment,
                new FlagSet(17),
                this.serialNumber,
                this.upc,
                this.presentationUri,
                this.dlnaDocs.toArray(new Header[this.dlnaDocs.size()]),
                this.dlnaCaps);

        Link[] links = new Link[this.icons.size()];
        {
            int i = 0;
            for (LinkSpec spec: this.icons) {
                String typeName = spec.typeName;
                // A null or empty typeName gives a null link type instead of reaching
                // LinkType.parse.
                LinkType type = typeName != null && typeName.length() > 0 ? LinkType.parse(typeName) : null;
                // Links keep the order of icons, one per spec, so the array is always exactly
                // full.
                links[i++] = new Link(type, spec.width, spec.height, spec.depth, spec.uri);
            }
        }

        // The event must also implement CallbackEndpoint, or the cast below throws
        // ClassCastException after the children are already resolved.
        Part[] params = new Part[this.services.size()];
        // the event itself builds the result
        final CallbackEndpoint builder = (CallbackEndpoint) event;
        {
            int i = 0;
            for (Transformer m: this.services) {
                // Params keep the order of services; each transformer resolves against the same
                // event.
                params[i++] = m.resolve(event);
            }
        }
        
       // The builder receives this node's udn and all the parts built above, with the child
       // endpoints passed last.
       return builder.buildWithChildren(udn, filter, path, request, links, params, children);
    }

}
