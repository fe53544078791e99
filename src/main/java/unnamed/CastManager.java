package unnamed;

/**
 * Casting state: the UPnP service connection, the current session and the result callback.
 */
public final class CastManager {
    public static final CastManagerCompanion companion = new CastManagerCompanion();

    /** Set once the UPnP service is bound (an UpnpServiceHolder). */
    public Object upnpService;
    public CastSession session;
    /**
     * Holds a single callback; setting a new one replaces the old.
     */
    public CastCallback callback;
    /** Finds renderers; made and bound to CastService when a cast dialog first opens. */
    public UpnpDeviceManager deviceManager;
}
