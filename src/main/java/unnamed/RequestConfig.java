package unnamed;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** An OkGo-style request: the okhttp request and client, how often a timeout is retried, and how the answer is read. */
public final class RequestConfig {
    /** Turns a response into the request's result. */
    public interface ResponseConverter {
        /**
         * Declared to throw Throwable so converters need not wrap their parse errors.
         */
        Object convert(Response response) throws Throwable;
    }

    /**
     * Each call made from this client uses the client's timeouts and interceptors.
     */
    private final OkHttpClient client;
    private final Request request;
    private final int retryCount;
    private final ResponseConverter converter;

    public RequestConfig(OkHttpClient client, Request request, int retryCount, ResponseConverter converter) {
        this.client = client;
        this.request = request;
        this.retryCount = retryCount;
        this.converter = converter;
    }

    public int getRetryCount() {
        return retryCount;
    }

    // A new call each time: an okhttp call runs only once.
    public Call getRawCall() {
        return client.newCall(request);
    }

    public ResponseConverter getConverter() {
        return converter;
    }
}
