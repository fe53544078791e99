package unnamed;

public abstract class AbstractBaseEndpoint extends DeviceEvent {
    /**
     * All parts null, so subclasses start with no spec.
     */
    protected AbstractBaseEndpoint() {
        super(null, null, null, null, null, null, null);
    }
}
