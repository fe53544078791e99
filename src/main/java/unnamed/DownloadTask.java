package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.github.tvbox.osc.startup.OkGoTask;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A file download over the app's HTTP client: the body is saved off the main thread, the
 * callback hears the result on the main thread. Downloads can be cancelled by tag.
 */
public final class DownloadTask {
    public final String url;
    public Object tag;

    public DownloadTask(String url) {
        this.url = url;
    }

    public DownloadTask tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(DownloadCallback callback) {
        // OkHttp calls back on its own threads; results are posted to the main looper.
        Handler main = new Handler(Looper.getMainLooper());
        // The tag is what cancelTag matches on.
        Request request = new Request.Builder().url(url).tag(tag).build();
        OkGoTask.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response and its body on every path.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A non-2xx status reaches onError just like a network failure.
                        throw new IOException("HTTP " + r.code());
                    }
                    // Saving runs on the OkHttp callback thread, off the main thread.
                    File file = callback.save(r.body().byteStream());
                    main.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    main.post(() -> callback.onError(e));
                }
            }
        });
    }

    // Cancels the queued and running downloads with this tag.
    public static void cancelTag(Object tag) {
        OkHttpClient client = OkGoTask.client;
        // Both queues are checked, so a download is stopped whether or not it has started.
        for (Call call : client.dispatcher().queuedCalls()) {
            // tag must not be null; it is compared with equals.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
