/*
 * Makes one blocking OkHttp GET for the URI and parses the body stream. Before parsing, load
 * records the final URL and the response headers in target. cancel may come from another thread
 * and stops the current call.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads one URL with the client and parses the response; the parsed value is in result once load()
 * returns.
 */
public final class ActivityStateBuffer implements TaskQueue {
    // Id of this load in load events.
    public final long loadTaskId = PostCallback2.idSource.getAndIncrement();
    public final DataSpecInfo dataSpec;
    public final int type;
    public final ParseResult2 target;
    private final OkHttpClient client;
    private final ResponseParser parser;
    public volatile Object result;
    private volatile Call call;

    public ActivityStateBuffer(OkHttpClient client, Uri uri, int type, ResponseParser parser) {
        this.client = client;
        this.dataSpec = new DataSpecInfo(uri);
        this.type = type;
        this.parser = parser;
        this.target = new ParseResult2(uri);
    }

    @Override
    public void load() throws IOException {
        // The call is kept in a volatile field before execute, so a cancel from another thread
        // reaches the running request. A cancel before this point finds null and does nothing.
        call = client.newCall(new Request.Builder().url(dataSpec.uri.toString()).build());
        try (Response response = call.execute()) {
            // A non-2xx status throws InvalidResponse with that code, so result stays unset.
            if (!response.isSuccessful()) {
                throw new InvalidResponse(response.code());
            }
            // The response's request is the last one after redirects, so a 302 from /a to /b
            // stores /b.
            target.url = Uri.parse(response.request().url().toString());
            target.headers = response.headers().toMultimap();
            result = parser.parse(target.url, response.body().byteStream());
        }
    }

    @Override
    public void cancel() {
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
