package unnamed;

/**
 * Casting to one device: its AVTransport controller and the callback told about results.
 */
public final class CastSession {
    public final CastDevice device;
    public final CastCallback callback;
    public final Object holder;

    public CastSession(ControlPoint controlPoint, CastDevice device, CastCallback callback) {
        this.device = device;
        this.callback = callback;
        // Each session builds its own controller over the device's AVTransport service from the
        // shared control point.
        this.holder = new ControllerHolder(new UpnpController(controlPoint, device.avTransport));
    }

    /** Arguments for a command without parameters of its own, such as Stop. */
    public ActionArgs createArgs(TransportCommand command) {
        return new ActionArgs(this);
    }

    /** Tells the callback, when there is one. */
    public void report(String action, boolean success, String message) {
        // A session made without a callback drops every result.
        if (callback != null) {
            callback.onCastResult(action, success, message);
        }
    }
}
