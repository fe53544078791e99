package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an Alist answer: mode 0 /api/fs/get, where code 200 gives data.raw_url; mode 1
 * /api/fs/list, where code 200 gives the folder's entries in data.content. Both go to the
 * callback; anything else is reported as an error with the server's message.
 */
public final class AlistJsonCallback implements Callback {
    public final AlistCallback callback;
    public final int mode;

    public AlistJsonCallback(AlistCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failure; the exception's message may be null.
        callback.onError(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A missing body becomes empty text, which JSONObject rejects, so it ends in onError.
        String text = response.body() == null ? "" : response.body().string();
        try {
            JSONObject json = new JSONObject(text);
            JSONObject data = json.optJSONObject("data");
            // Mode 1 is tested first, so a listing never goes to onUrl.
            if (json.optInt("code") == 200 && data != null && mode == 1) {
                callback.onList(data.optJSONArray("content"));
            } else if (json.optInt("code") == 200 && data != null && !data.optString("raw_url").isEmpty()) {
                callback.onUrl(data.getString("raw_url"));
            } else {
                // Without a server message the status is reported, e.g. "HTTP 500".
                callback.onError(json.optString("message", "HTTP " + response.code()));
            }
        } catch (JSONException e) {
            // Text that isn't a JSON object is reported with the parser's message.
            callback.onError(e.getMessage());
        }
    }
}
