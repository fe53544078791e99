package unnamed;

/** Base state of a player renderer: its lock and the engine told when its capabilities change. */
public class RendererCore {
    /**
     * Final, so every thread locks the same object.
     */
    public final Object lock = new Object();
    // Read and written under lock.
    public PlaybackEngine engine;
}
