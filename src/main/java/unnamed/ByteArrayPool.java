package unnamed;

/** A thread's pool of byte arrays (ThreadLocalFactory kind 5). */
public final class ByteArrayPool {
}
