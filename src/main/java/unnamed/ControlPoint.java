/*
 * Builds a SOAP envelope for a named action and POSTs it to the service's control URL with a
 * SOAPACTION header naming the type and action. Any status outside 2xx becomes an IOException.
 * Runnables passed to execute run one after another on a single background thread. invoke blocks
 * its caller, so it belongs inside such a Runnable. Only argument values go through escape;
 * element names are inserted as given.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends UPnP control actions (SOAP over HTTP) to devices, one at a time off the main thread.
 */
public final class ControlPoint {
    private static final MediaType XML = MediaType.get("text/xml; charset=\"utf-8\"");
    private final OkHttpClient client;
    /**
     * A single-thread executor runs queued actions one at a time, in the order they were
     * submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ControlPoint(OkHttpClient client) {
        this.client = client;
    }

    public void execute(Runnable action) {
        executor.execute(action);
    }

    /** Invokes an action with its arguments in order; throws when the device answers with an error. */
    public void invoke(RemoteService service, String action, Map<String, String> args) throws IOException {
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(action).append(" xmlns:u=\"").append(service.serviceType).append("\">");
        // Arguments are written in the map's iteration order, so a LinkedHashMap keeps the order
        // in which they were put.
        for (Map.Entry<String, String> arg : args.entrySet()) {
            body.append('<').append(arg.getKey()).append('>').append(escape(arg.getValue()))
                    .append("</").append(arg.getKey()).append('>');
        }
        body.append("</u:").append(action).append("></s:Body></s:Envelope>");
        Request request = new Request.Builder().url(service.controlUrl)
                .header("SOAPACTION", "\"" + service.serviceType + "#" + action + "\"")
                .post(RequestBody.create(body.toString(), XML)).build();
        // try-with-resources closes the response and frees its connection; the reply body is never
        // read.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(action + " failed: HTTP " + response.code());
            }
        }
    }

    private static String escape(String value) {
        // The ampersand is replaced first so the entities added later are not escaped a second
        // time: "<" becomes "&lt;", not "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
