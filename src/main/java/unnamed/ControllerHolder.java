package unnamed;

/**
 * Holds the controller of a cast session's AVTransport service.
 */
public final class ControllerHolder {
    /**
     * Stored as Object; readers cast it back to UpnpController.
     */
    public final Object controller;

    public ControllerHolder(UpnpController controller) {
        this.controller = controller;
    }
}
