package unnamed;

/**
 * Input of a mapping step.
 */
public class MapInput {
}
