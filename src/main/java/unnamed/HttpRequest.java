/*
 * Builds a GET request with headers and runs it on the calling thread, blocking until okhttp
 * returns the response or throws.
 */
package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A GET request over okhttp with headers, executed on the caller's thread. */
public final class HttpRequest {
    private static final OkHttpClient client = new OkHttpClient();

    private final Request.Builder request;

    public HttpRequest(String url) {
        request = new Request.Builder().url(url);
    }

    public HttpRequest headers(String name, String value) {
        request.header(name, value);
        return this;
    }

    /**
     * The caller must close the returned Response; a non-2xx status comes back as a Response, not
     * as an exception.
     */
    public Response execute() throws IOException {
        return client.newCall(request.build()).execute();
    }
}
