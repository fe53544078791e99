package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * On rejection the task runs on a new cached thread pool.
 */
public final class RejectionHandler implements RejectedExecutionHandler {
    public static final RejectionHandler INSTANCE = new RejectionHandler();

    @Override
    public final void rejectedExecution(Runnable pendingCommand, ThreadPoolExecutor executor) {
        Executors.newCachedThreadPool(Executors.defaultThreadFactory()).execute(pendingCommand);
    }
}
