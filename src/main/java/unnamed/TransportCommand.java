package unnamed;

/**
 * AVTransport commands; name is the UPnP action name.
 */
public enum TransportCommand {
    STOP("Stop");

    public final String action;

    TransportCommand(String action) {
        // The UPnP action name, exactly as the service defines it.
        this.action = action;
    }
}
