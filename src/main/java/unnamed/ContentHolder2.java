/*
 * Holds one process-wide Handler on the main looper, so any task posted to it runs on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The shared main-thread poster.
 */
public final class ContentHolder2 {
    public static final Poster poster = new Poster();

    public static final class Poster {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }
}
