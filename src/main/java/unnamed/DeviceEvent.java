package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.jupnp.model.ValidationError;

/** A UPnP device (Cling's Device): identity, version, type, details, icons, services and embedded devices, validated when built. */
public abstract class DeviceEvent implements ResourceEvent {
    public final EndpointSpec spec;
    public final ResourceFilter resourceFilter;
    public final PathParserResult pathParserResult;
    public final RequestSpec requestSpec;
    public final Link[] links;
    public final ServiceState[] serviceStates;
    public final DeviceEvent[] children;

    /**
     * Arrays are stored as given, not copied; all fields are set before validation can throw.
     */
    public DeviceEvent(EndpointSpec spec, ResourceFilter resourceFilter, PathParserResult pathParserResult,
            RequestSpec requestSpec, Link[] links, ServiceState[] serviceStates, DeviceEvent[] children)
            throws ValidationException {
        this.spec = spec;
        this.resourceFilter = resourceFilter;
        this.pathParserResult = pathParserResult;
        this.requestSpec = requestSpec;
        this.links = links;
        this.serviceStates = serviceStates;
        this.children = children;
        // Only a device with a type is a parsed description; a bare announcement is not validated.
        if (pathParserResult == null) {
            return;
        }
        // Errors are collected first and thrown together, so the caller reads them all from
        // getErrors().
        List<ValidationError> errors = new ArrayList<>();
        // A missing spec counts as a missing UDN instead of failing with a NullPointerException.
        if (spec == null || spec.udn == null) {
            errors.add(new ValidationError(getClass(), "identity", "Device has no UDN"));
        }
        if (!errors.isEmpty()) {
            throw new ValidationException("Validation of device graph failed, call getErrors() on exception", errors);
        }
    }

    /**
     * False for both a null and an empty children array.
     */
    public final boolean hasChildEndpoints() {
        return children != null && children.length > 0;
    }

    /** The resources (event callback paths) this device serves under the request's namespace. */
    public abstract Resource[] resolve(ResolveRequest request);
}
