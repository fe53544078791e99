package unnamed;

/** A thread's pool of string builders (ThreadLocalFactory kind 0). */
public final class StringBuilderPool {
}
