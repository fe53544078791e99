/*
 * Configures the jUPnP stack to send its HTTP requests through a single okhttp client and to run
 * no HTTP server. sendRequest copies the method, headers and body of the stack's message into an
 * okhttp request. It runs that request synchronously and copies the status, headers and body back
 * into a jUPnP response. stop shuts down the client dispatcher's executor.
 */
package unnamed;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamClientConfiguration;
import org.jupnp.transport.spi.StreamServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * jUPnP settings for the app: any runtime, HTTP requests through okhttp, no HTTP server (the app
 * hosts no UPnP devices of its own).
 */
public final class UpnpSettings extends DefaultUpnpServiceConfiguration {
    public UpnpSettings() {
        super(0, 0, false);
    }

    @Override
    public StreamClient createStreamClient() {
        return new HttpClient(new OkHttpClient());
    }

    @Override
    public StreamServer createStreamServer(NetworkAddressFactory factory) {
        return null;
    }

    /** Sends the stack's HTTP requests (device and service descriptions) with okhttp. */
    public static final class HttpClient implements StreamClient<StreamClientConfiguration> {
        private final OkHttpClient client;

        public HttpClient(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public StreamResponseMessage sendRequest(StreamRequestMessage message) {
            Request.Builder request = new Request.Builder().url(message.getUri().toString());
            for (Map.Entry<String, List<String>> header : message.getHeaders().entrySet()) {
                for (String value : header.getValue()) {
                    request.addHeader(header.getKey(), value);
                }
            }
            String method = message.getOperation().getHttpMethodName();
            // okhttp's method() throws IllegalArgumentException when a method that needs a body,
            // such as POST, gets null, or when GET gets a body. The media type comes from the
            // message's Content-Type header.
            request.method(method, message.hasBody() ? RequestBody.create(message.getBodyBytes(),
                    MediaType.parse(String.valueOf(message.getContentTypeHeader()))) : null);
            // try-with-resources closes the response, releasing its connection, once the body has
            // been read in full.
            try (Response response = client.newCall(request.build()).execute()) {
                StreamResponseMessage result = new StreamResponseMessage(new UpnpResponse(response.code(), response.message()));
                for (String name : response.headers().names()) {
                    // response.header(name) gives only the last value of a repeated header, so a
                    // name sent several times is copied with one value.
                    result.getHeaders().add(name, response.header(name));
                }
                result.setBodyCharacters(response.body().bytes());
                return result;
            } catch (IOException e) {
                Logger3.info("request failed: " + message.getUri() + " " + e);
                return null;
            }
        }

        @Override
        public void stop() {
            client.dispatcher().executorService().shutdown();
        }

        @Override
        public StreamClientConfiguration getConfiguration() {
            return null;
        }
    }
}
