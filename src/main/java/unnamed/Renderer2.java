package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * What new engine jobs are made with: the disk-cache, source, unlimited-source and animation
 * executors, the engine that hears of finished jobs, the resource listener and the job pool.
 */
public final class Renderer2 {
    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final Loader2 engineJobListener;
    public final Player2 resourceListener;
    public final Pools.Pool<EngineJob> pool;

    public Renderer2(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor, Loader2 engineJobListener, Player2 resourceListener) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.engineJobListener = engineJobListener;
        this.resourceListener = resourceListener;
        // Synchronized because jobs may be acquired and released from different threads. Once 150
        // idle jobs are held, a release keeps no more.
        this.pool = new Pools.SynchronizedPool<>(150);
    }
}
