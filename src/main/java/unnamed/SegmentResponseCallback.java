package unnamed;

import org.json.JSONArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the word split of a text ([{"t":word,…},…]) and hands the words on; when the split fails
 * the whole text is the one word.
 */
public final class SegmentResponseCallback implements Callback {
    public final String text;
    public final WordsCallback callback;

    public SegmentResponseCallback(String text, WordsCallback callback) {
        this.text = text;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ArrayList<String> words = new ArrayList<>();
        try {
            // Reads the whole body; a body that is not a JSON array throws and is caught below.
            JSONArray list = new JSONArray(response.body().string());
            for (int i = 0; i < list.length(); i++) {
                // An element without "t" throws, but the words read before it are kept.
                words.add(list.getJSONObject(i).getString("t"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty result (an empty array, or a failure on the first element) falls back to the
        // whole text as one word.
        callback.onWords(words.isEmpty() ? Collections.singletonList(text) : words);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The callback always gets a non-empty list, even when the request fails.
        callback.onWords(Collections.singletonList(text));
    }
}
