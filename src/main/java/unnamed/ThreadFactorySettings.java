package unnamed;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * Settings of the threads that Glide's executors make: strictMode forbids network use on them, and
 * reporter handles what a task throws.
 */
public final class ThreadFactorySettings {
    /**
     * True makes Glide's threads fail on network access.
     */
    public boolean strictMode;
    public GlideExecutor.UncaughtThrowableStrategy reporter;
}
