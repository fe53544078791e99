package unnamed;

/**
 * AVTransport defaults.
 */
public final class TransportDefaults {
    /** The transport instance a renderer always has (UPnP AVTransport InstanceID 0). */
    public static final int instanceId = 0;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private TransportDefaults() {
    }
}
