package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The shared main-thread poster.
 */
public final class ContentHolder2 {
    public static final Poster root = new Poster();

    public static final class Poster {
        public final Handler root = new Handler(Looper.getMainLooper());
    }
}
