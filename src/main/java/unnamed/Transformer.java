package unnamed;

/** A service as parsed from a device description, built into the device's service. */
public interface Transformer {
    /**
     * Throws ValidationException when the parsed service fails validation.
     */
    Part resolve(ResourceEvent event) throws ValidationException;
}
