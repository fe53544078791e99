package unnamed;

import java.util.List;

/** Gets a list of words: hot search titles, or the words a text splits into. */
public interface WordsCallback {
    /**
     * When fed by WordsResponseCallback, this is called on OkHttp's callback thread.
     */
    void onWords(List<String> words);
}
