package unnamed;

/** Second half of a SessionPair. */
public interface SessionTarget {
}
