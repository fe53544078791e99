package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Builds the app's main-thread handler (API 28+): its messages are not held back by sync
 * barriers.
 */
public final class MainHandlerFactory {
    public static Handler createHandler(Looper looper) {
        // Handler.createAsync needs API 28; on older devices it throws NoSuchMethodError.
        return Handler.createAsync(looper);
    }
}
