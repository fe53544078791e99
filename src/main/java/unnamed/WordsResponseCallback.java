/*
 * An OkHttp completion handler that turns the response body into a list of trimmed titles and
 * passes the whole list to a WordsCallback in one call. Errors are only printed. So on a transport
 * failure, or on a body of another shape, the callback is not called at all.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the hot search list ({"data":{"mapResult":{"0":{"listInfo":[{"title":…}]}}}}) and hands
 * its titles on; a failed or unreadable answer hands on nothing.
 */
public final class WordsResponseCallback implements Callback {
    public final WordsCallback callback;
    public final int kind;

    public WordsResponseCallback(WordsCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Any missing key, a step that is not an object, or an entry without a title throws inside
        // the try and is printed, and the callback is then skipped. An empty listInfo still calls
        // back, with an empty list.
        try {
            JSONArray list = new JSONObject(response.body().string()).getJSONObject("data")
                    .getJSONObject("mapResult").getJSONObject("0").getJSONArray("listInfo");
            ArrayList<String> words = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                // Titles keep list order and are trimmed, so " Movie " is passed on as "Movie".
                words.add(list.getJSONObject(i).getString("title").trim());
            }
            callback.onWords(words);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
