/*
 * Builds one POST request from a url, an optional tag, headers and a JSON body, then sends it
 * asynchronously. The setters return the request so calls chain; only execute reads the values, so
 * every setting must come before it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * A JSON POST to an Alist server, answered on okhttp's thread.
 */
public final class AlistRequest {
    /**
     * One client serves every request, so all of them share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    /**
     * Sent as is unless upJson replaces it.
     */
    private String body = "{}";

    public AlistRequest(String url) {
        this.url = url;
    }

    // The tag lets calls of one kind be canceled together.
    public AlistRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public AlistRequest header(String name, String value) {
        // A second call with the same name replaces the earlier value, and the map keeps headers
        // in the order they were first added.
        headers.put(name, value);
        return this;
    }

    public AlistRequest upJson(JSONObject json) {
        this.body = json.toString();
        return this;
    }

    public void execute(Callback callback) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(RequestBody.create(body, JSON));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // enqueue returns at once, and the callback later hears either the response or the
        // failure.
        client.newCall(builder.build()).enqueue(callback);
    }
}
