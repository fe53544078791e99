package unnamed;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * The cache policy of one OkGo-style request: prepareRawCall() prepares its raw call, requestNetworkAsync() runs it on
 * the network, and listener hears of the cached data, the answer and failures.
 */
public abstract class StopTaskHandler {
    /** The request's raw call, once prepared. */
    public Call rawCall;
    public Listener listener;
    /** The request: its retry count, a fresh raw call, the converter of its answer. */
    public RequestConfig config;
    /** Timeouts retried so far. */
    public int retryCount;
    /** Headers and body of the last converted answer. */
    public Headers cachedHeaders;
    public Object cachedBody;

    /** Prepares the raw call; throws when the request cannot run. */
    public abstract void prepareRawCall() throws Throwable;

    /** Runs the raw call on the network; its answer goes to the listener. */
    public abstract void requestNetworkAsync();

    /** The answer to a cancelled call is dropped. */
    public boolean shouldStop(Call call, Response response) {
        // Only cancellation counts; the response itself is not inspected.
        return call.isCanceled();
    }

    /**
     * Headers and body are replaced together, so both always come from the same answer.
     */
    public static void storeResult(StopTaskHandler handler, Headers headers, Object body) {
        handler.cachedHeaders = headers;
        handler.cachedBody = body;
    }

    /** Hands the converted answer to the listener on the main thread. */
    public void reportSuccess(FailureInfo result) {
        // Each call posts through a new main-looper Handler, so the listener always runs on the
        // main thread, whatever thread reports.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
    }

    /** Hands a failure to the listener on the main thread. */
    public void reportFailure(FailureInfo failure) {
        // The listener is read when the post runs. If it is null by then, the main thread throws
        // NullPointerException.
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(failure));
    }

    /** Hears what a request gives. */
    public interface Listener {
        void onCacheSuccess(FailureInfo response);

        void onSuccess(FailureInfo response);

        void onFailure(FailureInfo failure);
    }
}
