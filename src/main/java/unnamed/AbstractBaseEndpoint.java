/*
 * Abstract DeviceEvent subtype whose constructor passes null for all seven arguments.
 */
package unnamed;

public abstract class AbstractBaseEndpoint extends DeviceEvent {
    protected AbstractBaseEndpoint() throws ValidationException {
        super(null, null, null, null, null, null, null);
    }
}
