/*
 * Issues one Stop action on a remote service through the controller's control point, then reports
 * the outcome to args.session under the action's name: success, or failure with the error text.
 */
package unnamed;

import java.io.IOException;

/**
 * Sends Stop to a device's AVTransport service and reports the result.
 */
public final class StopCallback implements Runnable {
    public final UpnpController controller;
    public final RemoteService service;
    public final ActionArgs args;

    public StopCallback(UpnpController controller, RemoteService service, ActionArgs args) {
        this.controller = controller;
        this.service = service;
        this.args = args;
    }

    @Override
    public void run() {
        String action = TransportCommand.STOP.action;
        try {
            controller.controlPoint.invoke(service, action, args.values);
            // This line is reached only when invoke returns without throwing, so a success report
            // always follows a completed call.
            args.session.report(action, true, null);
        } catch (IOException e) {
            // Only IOException is caught; the reported text is the exception message, which can be
            // null.
            args.session.report(action, false, e.getMessage());
        }
    }
}
