package unnamed;

import java.util.concurrent.Executor;

/** Configuration holding the executor that registry listener callbacks run on. */
public final class ExecutorConfiguration {
    public final Executor executor;

    public ExecutorConfiguration(Executor executor) {
        // Registry listener callbacks run on this executor, not the caller's thread.
        this.executor = executor;
    }
}
