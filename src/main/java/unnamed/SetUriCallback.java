/*
 * Sends SetAVTransportURI with the URI and metadata, then Play at speed 1 if the service lists
 * that action, and reports to the args' session which action was last tried and whether it
 * succeeded.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * Sets the URI a device plays (SetAVTransportURI), then starts playback (Play).
 */
public final class SetUriCallback implements Runnable {
    public final UpnpController controller;
    public final RemoteService service;
    public final String uri;
    public final ActionArgs args;
    public final String metadata;

    public SetUriCallback(UpnpController controller, RemoteService service, String uri, ActionArgs args, String metadata) {
        this.controller = controller;
        this.service = service;
        this.uri = uri;
        this.args = args;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        // Tracks the step in progress, so a failure report names the action that threw.
        String action = "SetAVTransportURI";
        try {
            // Each request starts from its own copy of args.values, so adding CurrentURI or Speed
            // leaves the shared base arguments unchanged.
            LinkedHashMap<String, String> values = new LinkedHashMap<>(args.values);
            values.put("CurrentURI", uri);
            values.put("CurrentURIMetaData", metadata == null ? "" : metadata);
            controller.controlPoint.invoke(service, action, values);
            action = "Play";
            // Action is already "Play" here, so a service without Play still gets a success report
            // naming Play.
            if (service.actions.get(action) != null) {
                LinkedHashMap<String, String> play = new LinkedHashMap<>(args.values);
                play.put("Speed", "1");
                controller.controlPoint.invoke(service, action, play);
            }
            args.session.report(action, true, null);
        } catch (IOException e) {
            // Only IOException is caught; if Play fails, SetAVTransportURI has already been sent.
            args.session.report(action, false, e.getMessage());
        }
    }
}
