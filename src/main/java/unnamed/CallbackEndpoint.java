/*
 * A DeviceEvent whose resolve turns each child part into a relative callback resource ending in
 * "/event/cb" under the request's prefix. It then appends the resources of each nested
 * CallbackEndpoint recursively. buildWithChildren derives a new endpoint with a new scope and new
 * child arrays. resolveUrl resolves against the request spec's URL when one is set, and otherwise
 * against the endpoint spec's URL.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

public final class CallbackEndpoint extends DeviceEvent {

    public CallbackEndpoint(EndpointSpec spec) throws ValidationException {
        super(spec, null, null, null, null, null, null);
    }

    public CallbackEndpoint(EndpointSpec spec,
            ResourceFilter resourceFilter,
            PathParserResult pathParserResult,
            RequestSpec requestSpec,
            Link[] links,
            ServiceState[] serviceStates,
            DeviceEvent[] childEndpoints) throws ValidationException {
        super(spec, resourceFilter, pathParserResult, requestSpec, links, serviceStates, childEndpoints);
    }

    public final CallbackEndpoint buildWithChildren(Scope scope, ResourceFilter resourceFilter,
            PathParserResult pathParserResult, RequestSpec requestSpec, Link[] links,
            Part[] children, ArrayList childEndpointList) throws ValidationException {
        // Only the udn changes; maxAgeSeconds, url, macAddress and address are copied from the current spec.
        EndpointSpec newSpec = new EndpointSpec(scope, spec.maxAgeSeconds, spec.url, spec.macAddress, spec.address);
        // An empty list means no child endpoints at all
        CallbackEndpoint[] childEndpoints = childEndpointList.size() > 0
                ? (CallbackEndpoint[]) childEndpointList.toArray(new CallbackEndpoint[childEndpointList.size()])
                : null;
        // The children array goes in the serviceStates position, which is the field getChildren
        // reads parts from.
        return new CallbackEndpoint(newSpec, resourceFilter, pathParserResult, requestSpec,
                links, children, childEndpoints);
    }

    public final Part[] getChildren() {
        // An empty array instead of null lets resolve loop over the result without a null check.
        Part[] parts = serviceStates != null ? (Part[]) serviceStates : new Part[0];
        return parts;
    }

    public final CallbackEndpoint[] getChildEndpoints() {
        CallbackEndpoint[] endpoints = children != null ? (CallbackEndpoint[]) children : new CallbackEndpoint[0];
        return endpoints;
    }

    public final URL resolveUrl(URI uri) {
        if (requestSpec != null && requestSpec.url != null) {
            return UrlUtils.resolve(requestSpec.url, uri);
        }
        return UrlUtils.resolve(spec.url, uri);
    }

    @Override
    public final Resource[] resolve(ResolveRequest request) {
        ArrayList<Resource> result = new ArrayList<>();
        for (Part child : getChildren()) {
            if (child == null) {
                continue;
            }
            // Example: if toPath gives "/svc", path is "/svc/event/cb", and with prefix "/dev" the
            // URI path becomes "/dev/svc/event/cb".
            String path = request.toPath(child) + "/event/cb";
            URI basePath = request.baseUri;
            URI resolved;
            try {
                // Keeps the base URI's scheme, host and port, replaces its path with prefix plus
                // path, and drops the query and fragment.
                resolved = new URI(basePath.getScheme(), null, basePath.getHost(),
                        basePath.getPort(), request.prefix + path, null, null);
            } catch (URISyntaxException e) {
                // If the components form no valid URI, plain string concatenation is used instead,
                // and it leaves out the prefix.
                resolved = URI.create(basePath + path);
            }
            Resource resource = new ResourceItem();
            try {
                // Only the path and query are kept, so the stored URI is relative, with no scheme
                // or host.
                resource.uri = new URI(null, null, resolved.getPath(), resolved.getQuery(), null);
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
            resource.part = child;
            result.add(resource);
        }
        if (hasChildEndpoints()) {
            // Nested endpoints resolve with the same request, so their resources come after this
            // endpoint's own.
            for (CallbackEndpoint endpoint : getChildEndpoints()) {
                if (endpoint == null) {
                    continue;
                }
                result.addAll(Arrays.asList(endpoint.resolve(request)));
            }
        }
        return result.toArray(new Resource[result.size()]);
    }
}
