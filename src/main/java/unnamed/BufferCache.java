package unnamed;

/** A thread's buffer cache (ThreadLocalFactory's default kind). */
public final class BufferCache {
}
