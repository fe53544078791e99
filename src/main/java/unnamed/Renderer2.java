package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * What new engine jobs are made with: the disk-cache, source, unlimited-source and animation
 * executors, the engine that hears of finished jobs, the resource listener and the job pool.
 */
public final class Renderer2 {
    public final GlideExecutor mode;
    public final GlideExecutor source;
    public final GlideExecutor sink;
    public final GlideExecutor target;
    public final Loader2 loaderHolder;
    public final Player2 player;
    public final Pools.Pool<EngineJob> timeline;

    public Renderer2(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor, Loader2 engineJobListener, Player2 resourceListener) {
        this.mode = diskCacheExecutor;
        this.source = sourceExecutor;
        this.sink = sourceUnlimitedExecutor;
        this.target = animationExecutor;
        this.loaderHolder = engineJobListener;
        this.player = resourceListener;
        this.timeline = new Pools.SynchronizedPool<>(150);
    }
}
