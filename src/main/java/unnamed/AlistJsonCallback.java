package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an Alist /api/fs/get answer: code 200 gives data.raw_url, which goes to the callback;
 * anything else is reported as an error with the server's message.
 */
public final class AlistJsonCallback implements Callback {
    public final AlistCallback callback;

    public AlistJsonCallback(AlistCallback callback, int mode) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onError(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String text = response.body() == null ? "" : response.body().string();
        try {
            JSONObject json = new JSONObject(text);
            JSONObject data = json.optJSONObject("data");
            if (json.optInt("code") == 200 && data != null && !data.optString("raw_url").isEmpty()) {
                callback.onUrl(data.getString("raw_url"));
            } else {
                callback.onError(json.optString("message", "HTTP " + response.code()));
            }
        } catch (JSONException e) {
            callback.onError(e.getMessage());
        }
    }
}
