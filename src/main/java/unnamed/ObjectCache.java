package unnamed;

/** A thread's object cache (ThreadLocalFactory kind 3). */
public final class ObjectCache {
}
