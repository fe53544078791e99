package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A GET request over okhttp, built step by step: query parameters, headers, a tag, then
 * execute(callback) answers on okhttp's thread.
 */
public final class HttpGetRequest {
    /**
     * One client is shared by every request, so all calls use its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final HttpUrl.Builder url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    public HttpGetRequest(String url) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL or one that is not http
        // or https.
        this.url = HttpUrl.get(url).newBuilder();
    }

    // The flags (replace an existing value) are not used: each call adds the parameter.
    public HttpGetRequest params(String key, String value, boolean... replace) {
        url.addQueryParameter(key, value);
        return this;
    }

    public HttpGetRequest params(String key, long value, boolean... replace) {
        return params(key, String.valueOf(value), replace);
    }

    public HttpGetRequest headers(String name, String value) {
        // A second value under the same name replaces the first. Insertion order is kept for the
        // request.
        headers.put(name, value);
        return this;
    }

    // The tag lets calls of one kind be canceled together.
    public HttpGetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(Callback callback) {
        // A null tag leaves the request untagged. Each execute builds a fresh request from the
        // current parameters and headers.
        Request.Builder builder = new Request.Builder().url(url.build()).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // enqueue returns at once; the callback never runs on the caller's thread.
        client.newCall(builder.build()).enqueue(callback);
    }
}
