package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.tvbox.osc.base.App;

/** Static helpers: image requests. */
public final class TimeUtils {
    /** A Glide request for the image at the URL, in the app's context. */
    public static RequestBuilder load(String url) {
        return Glide.with(App.instance).load(url);
    }
}
