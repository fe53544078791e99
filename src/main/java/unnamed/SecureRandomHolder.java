package unnamed;

/** A thread's secure random source (ThreadLocalFactory kind 2). */
public final class SecureRandomHolder {
}
