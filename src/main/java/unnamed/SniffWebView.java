package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;

/**
 * Opens a parser's page for a site and hands the first media URL the page requests to the
 * callback, with the headers to play it.
 */
public final class SniffWebView extends WebView {
    public final SourceBean sourceBean;
    public final ParseBean parser;
    public final String url;
    /** Told of the media URL once; cleared after. */
    public ParseCallback callback;

    @SuppressLint("SetJavaScriptEnabled")
    public SniffWebView(Context context, SourceBean sourceBean, ParseBean parser, String url, ParseCallback callback) {
        super(context);
        this.sourceBean = sourceBean;
        this.parser = parser;
        this.url = url;
        // Not final, so it can be cleared once the first media URL has been delivered.
        this.callback = callback;
        getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so it sees the page's very first requests.
        setWebViewClient(new SniffWebViewClient(this));
        // Loading starts inside the constructor, so every field the client reads is assigned
        // above.
        loadUrl(url);
    }
}
