package unnamed;

/**
 * A failure reported to a listener.
 */
public class FailureInfo {
}
