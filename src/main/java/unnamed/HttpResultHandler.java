package unnamed;

import java.io.IOException;

import okhttp3.Response;

/**
 * Gets the outcome of an HTTP call.
 */
public interface HttpResultHandler {
    /**
     * Called when the call fails with an IOException instead of giving a response.
     */
    void onError(IOException e);

    void onResponse(Response response);
}
