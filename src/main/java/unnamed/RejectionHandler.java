package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * On rejection a cached thread pool is created and discarded; the rejected
 * task itself is not run.
 */
public final class RejectionHandler implements RejectedExecutionHandler {
    public static final RejectionHandler INSTANCE = new RejectionHandler();

    @Override
    public final void rejectedExecution(Runnable pendingCommand, ThreadPoolExecutor executor) {
        // The new pool is never used or kept, and the rejected task is dropped with no exception.
        Executors.newCachedThreadPool(Executors.defaultThreadFactory());
    }
}
