package unnamed;

import java.io.IOException;

/** Callbacks of a loader about one load: canceled, completed, or failed (the answer says whether to retry). */
public interface OnEventListener {
    void onLoadCompleted(TaskQueue loadable, long elapsed, long duration, boolean released);

    void onCompleted(TaskQueue loadable, long elapsed, long duration);

    RetryPolicy onLoadError(TaskQueue loadable, long elapsed, long duration, IOException error, int errorCount);
}
