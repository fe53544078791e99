/*
 * Tries the config's parsers in list order until one yields a media URL. JSON parsers are fetched
 * on a background thread; the others go to a sniffing web view that gets this helper as its
 * callback. Both paths end in onParseResult or onParseFailed, which switch to the UI thread to
 * play the URL or start the next parser. index is the progress these steps share.
 */
package unnamed;

import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns an episode's web page into a media URL with the config's parsers, one after the other: a
 * JSON parser (type 1) answers the URL in its "url" field, any other is sniffed in a web view.
 */
public final class ParseHelper implements ParseCallback {
    private static final OkHttpClient client = new OkHttpClient();
    public final DetailUiHolder holder;
    public final String url;
    public final List<ParseBean> parsers = ConfigCenter.get().getParseBeanList();
    /**
     * Before any start it is -1. With three parsers, hasMoreParsers is true at index -1, 0 and 1
     * and false at 2.
     */
    public int index = -1;

    public ParseHelper(DetailUiHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    public boolean hasMoreParsers() {
        return index + 1 < parsers.size();
    }

    /**
     * Call only when hasMoreParsers() is true, or get throws IndexOutOfBoundsException.
     */
    public void parseNext() {
        startParse(parsers.get(index + 1));
    }

    public void startParse(ParseBean parser) {
        // index is reset from the list even when a parser is started directly rather than through
        // parseNext.
        index = parsers.indexOf(parser);
        // The parser's URL is a prefix; the episode URL is appended to it as is.
        String page = parser.getUrl() + url;
        if (parser.getType() != 1) {
            new SniffWebView(holder.activity, findSource(), parser, page, this);
            return;
        }
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(page).build()).execute()) {
                // optString returns an empty string when "url" is missing, and that goes down the
                // failure path.
                String media = new JSONObject(response.body().string()).optString("url");
                if (!media.isEmpty()) {
                    onParseResult(media, parser.getName(), null);
                    return;
                }
            } catch (Exception e) {
                // A network error or a body that is not JSON ends here, then falls through to
                // onParseFailed.
                e.printStackTrace();
            }
            onParseFailed();
        }).start();
    }

    private SourceBean findSource() {
        for (SourceBean source : ConfigCenter.get().getSourceBeanList()) {
            if (source.getKey().equals(holder.sourceKey)) {
                return source;
            }
        }
        // The home source is used when no source key matches.
        return ConfigCenter.get().getHomeSourceBean();
    }

    @Override
    public void onParseResult(String mediaUrl, String parserName, HashMap headers) {
        // JSON results always pass null headers here.
        holder.activity.runOnUiThread(() -> holder.play(mediaUrl, headers, false));
    }

    /** The next parser is tried; when none is left the error shows. */
    @Override
    public void onParseFailed() {
        holder.activity.runOnUiThread(() -> {
            if (hasMoreParsers()) {
                parseNext();
            } else {
                holder.showError("解析失败");
            }
        });
    }
}
