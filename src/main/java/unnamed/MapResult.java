package unnamed;

/**
 * Result of a mapping step, prepared before the mapping runs.
 */
public class MapResult {
}
