package unnamed;

/**
 * A value passed through a mapping step unchanged.
 */
public class PassValue {
}
