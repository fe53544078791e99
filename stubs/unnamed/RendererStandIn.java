/*
 * Unlike a real renderer, it sends no SSDP announcements and answers no searches, so a client
 * reaches it only through descriptionUrl().
 */
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a DLNA renderer (a TV) on this machine: an HTTP server on localhost serving a
 * MediaRenderer description with one AVTransport service, answering SetAVTransportURI, Play and
 * Stop, and keeping the URI it was given and its transport state.
 */
public final class RendererStandIn {
    private static final String TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final Pattern URI = Pattern.compile("<CurrentURI>(.*?)</CurrentURI>", Pattern.DOTALL);
    private final HttpServer server;
    private final String name;
    public volatile String currentUri;
    public volatile String state = "NO_MEDIA_PRESENT";

    public RendererStandIn(String name) throws IOException {
        this.name = name;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The URL of the device description, as a discovery answer would give it. */
    public String descriptionUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/description.xml";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.equals("/description.xml")) {
            body = "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                    + "<specVersion><major>1</major><minor>0</minor></specVersion><device>"
                    + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                    + "<friendlyName>" + name + "</friendlyName><manufacturer>stand-in</manufacturer>"
                    + "<modelName>renderer</modelName><UDN>uuid:" + name.replace(' ', '-') + "</UDN>"
                    + "<serviceList><service><serviceType>" + TRANSPORT + "</serviceType>"
                    + "<serviceId>urn:upnp-org:serviceId:AVTransport</serviceId><SCPDURL>/AVTransport/scpd.xml</SCPDURL>"
                    + "<controlURL>/AVTransport/control</controlURL><eventSubURL>/AVTransport/event</eventSubURL>"
                    + "</service></serviceList></device></root>";
        } else if (path.equals("/AVTransport/scpd.xml")) {
            // This lists only three actions, fewer than a real AVTransport:1 service must offer,
            // such as GetTransportInfo and GetPositionInfo.
            body = "<?xml version=\"1.0\"?><scpd xmlns=\"urn:schemas-upnp-org:service-1-0\">"
                    + "<specVersion><major>1</major><minor>0</minor></specVersion><actionList>"
                    + action("SetAVTransportURI", "InstanceID", "A_ARG_TYPE_InstanceID", "CurrentURI", "AVTransportURI",
                    "CurrentURIMetaData", "AVTransportURIMetaData")
                    + action("Play", "InstanceID", "A_ARG_TYPE_InstanceID", "Speed", "TransportPlaySpeed")
                    + action("Stop", "InstanceID", "A_ARG_TYPE_InstanceID")
                    + "</actionList><serviceStateTable>" + variable("A_ARG_TYPE_InstanceID", "ui4")
                    + variable("AVTransportURI", "string") + variable("AVTransportURIMetaData", "string")
                    + variable("TransportPlaySpeed", "string") + "</serviceStateTable></scpd>";
        } else if (path.equals("/AVTransport/control")) {
            String soap = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String header = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPACTION"));
            String action = header.substring(header.indexOf('#') + 1).replace("\"", "");
            if (action.equals("SetAVTransportURI")) {
                Matcher uri = URI.matcher(soap);
                // Only &amp; is decoded here, where a real device decodes every XML entity.
                currentUri = uri.find() ? uri.group(1).replace("&amp;", "&") : null;
                state = "STOPPED";
            } else if (action.equals("Play")) {
                state = "PLAYING";
            } else if (action.equals("Stop")) {
                state = "STOPPED";
            }
            // Unknown actions also get an empty success reply here, where a real UPnP device
            // answers HTTP 500 with a SOAP fault.
            body = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                    + "<u:" + action + "Response xmlns:u=\"" + TRANSPORT + "\"/></s:Body></s:Envelope>";
        } else {
            // The event URL also gets 404 here, where a real renderer accepts SUBSCRIBE requests
            // on it.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An action whose arguments are all inputs, given as name and state variable pairs. */
    private static String action(String name, String... arguments) {
        StringBuilder xml = new StringBuilder("<action><name>").append(name).append("</name><argumentList>");
        for (int i = 0; i < arguments.length; i += 2) {
            xml.append("<argument><name>").append(arguments[i]).append("</name><direction>in</direction>")
                    .append("<relatedStateVariable>").append(arguments[i + 1]).append("</relatedStateVariable></argument>");
        }
        return xml.append("</argumentList></action>").toString();
    }

    private static String variable(String name, String type) {
        return "<stateVariable sendEvents=\"no\"><name>" + name + "</name><dataType>" + type + "</dataType></stateVariable>";
    }
}
