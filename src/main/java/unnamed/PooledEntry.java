package unnamed;

/**
 * An object that can be returned to a pool for reuse.
 */
public interface PooledEntry {
}
