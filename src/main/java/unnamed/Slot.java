package unnamed;

/**
 * The UPnP service types a cast controller binds: FIRST is AVTransport, SECOND RenderingControl.
 */
public enum Slot {
    FIRST("AVTransport"),
    SECOND("RenderingControl");

    /**
     * The bare service type name, without the URN prefix or version.
     */
    public final String type;

    Slot(String type) {
        this.type = type;
    }
}
