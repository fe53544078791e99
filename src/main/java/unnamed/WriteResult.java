package unnamed;

/**
 * Result of a write reported to a PlayerEventListener.
 */
public class WriteResult {
}
