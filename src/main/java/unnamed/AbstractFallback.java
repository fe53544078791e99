package unnamed;

/** Supertype of the FallbackHelper shell. */
public abstract class AbstractFallback {
}
