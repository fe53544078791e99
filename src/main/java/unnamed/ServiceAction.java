package unnamed;

/**
 * An action a UPnP service offers.
 */
public final class ServiceAction {
    /**
     * The action's name, such as "Play" or "SetAVTransportURI".
     */
    public final String name;

    public ServiceAction(String name) {
        this.name = name;
    }
}
