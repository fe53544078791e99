package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.tvbox.osc.base.App;

/** Static helpers: image requests, play times. */
public final class TimeUtils {
    /** A Glide request for the image at the URL, in the app's context. */
    public static RequestBuilder load(String url) {
        // Tied to the application context, not to any activity's lifecycle.
        return Glide.with(App.instance).load(url);
    }

    /** A time in ms as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatTime(int ms) {
        // Rounds down to whole seconds: 3725999 ms gives "1:02:05", and 59000 ms gives "00:59".
        int seconds = ms / 1000;
        return seconds >= 3600 ? String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
