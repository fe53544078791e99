package unnamed;

/**
 * The engine, told when an engine job ends.
 */
public interface Loader2 {
}
