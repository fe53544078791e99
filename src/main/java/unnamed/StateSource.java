package unnamed;

import android.os.Message;

import java.io.IOException;

/**
 * Handles the messages of a controller's handler, and a loader's callbacks about one load:
 * canceled, completed, or failed (the answer says whether to retry).
 */
public interface StateSource {
    void handleMessage(Message message);

    void onLoadCompleted(TaskQueue loadable, long elapsed, long duration, boolean released);

    void onCompleted(TaskQueue loadable, long elapsed, long duration);

    /**
     * The returned policy decides whether this load is retried; errorCount is how many errors this
     * load has had.
     */
    RetryPolicy onLoadError(TaskQueue loadable, long elapsed, long duration, IOException error, int errorCount);
}
