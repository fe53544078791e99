package unnamed;

/**
 * Owner of a pass-through mapping step.
 */
public class PassOwner {
}
