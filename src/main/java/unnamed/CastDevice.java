package unnamed;

/**
 * A DLNA renderer found on the network, with its AVTransport service.
 */
public final class CastDevice {
    public final String name;
    /**
     * The cast dialog tells devices apart by this service's control URL.
     */
    public final RemoteService avTransport;

    public CastDevice(String name, RemoteService avTransport) {
        this.name = name;
        this.avTransport = avTransport;
    }
}
