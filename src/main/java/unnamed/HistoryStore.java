package unnamed;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/** The API addresses used, most recent first, kept as JSON under "api_history". */
public final class HistoryStore {
    private static final int MAX = 30;

    public static List<String> getHistory() {
        String json = Hawk.get("api_history", "");
        // An empty store reads as no history. A null parse also gives a fresh list the caller may
        // change.
        List<String> list = json.isEmpty() ? null : GsonProvider.get().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static int indexOf(String url, List<String> history) {
        return history.indexOf(url);
    }

    /** Puts the address first; an address used before moves up instead of repeating. */
    public static void addHistory(String url) {
        List<String> history = getHistory();
        // The earlier copy is removed first, so the address appears only once.
        history.remove(url);
        history.add(0, url);
        // Only the newest 30 are kept, so adding a 31st drops the oldest.
        while (history.size() > MAX) {
            history.remove(history.size() - 1);
        }
        Hawk.put("api_history", DriveTaskHolder.toJson(history));
    }
}
