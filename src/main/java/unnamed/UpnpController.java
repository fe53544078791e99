package unnamed;

/**
 * Controls one service of a device through a control point.
 */
public final class UpnpController {
    public final ControlPoint controlPoint;
    public final Object service;

    public UpnpController(ControlPoint controlPoint, RemoteService service) {
        this.controlPoint = controlPoint;
        this.service = service;
    }

    public void execute(Runnable callback) {
        // Hands callback straight to the control point.
        controlPoint.execute(callback);
    }
}
