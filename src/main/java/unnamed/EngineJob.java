package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * One image load: the executors its decode job may run on, the engine told when it ends, the
 * listener of its resource and the pool it goes back to.
 */
public final class EngineJob {
    // Marker for jobs made with the default resource factory.
    public static final Object defaults = new Object();

    /**
     * The decode job may run on any of these executors, depending on the stage and the kind of
     * load.
     */
    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final Loader2 listener;
    public final Player2 resourceListener;
    /**
     * The job is released back to this pool for reuse once it ends.
     */
    public final Pools.Pool<EngineJob> pool;

    public EngineJob(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor, Loader2 listener, Player2 resourceListener, Pools.Pool<EngineJob> pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
