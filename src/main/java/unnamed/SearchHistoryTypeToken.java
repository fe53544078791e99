package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The search history: the words searched, as a list. */
public final class SearchHistoryTypeToken extends TypeToken<ArrayList<String>> {
}
