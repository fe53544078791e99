package unnamed;

import java.io.IOException;

/**
 * A load that runs on a loader thread and can be canceled.
 */
public interface TaskQueue {
    void load() throws IOException;

    /**
     * cancel can arrive while load is running on the loader thread.
     */
    void cancel();
}
