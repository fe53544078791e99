package unnamed;

/**
 * Told when a loaded resource is no longer used.
 */
public interface Player2 {
}
