package unnamed;

/**
 * Marker type with no members beyond Lifecycle.
 */
public interface LifecycleBound extends Lifecycle {
}
