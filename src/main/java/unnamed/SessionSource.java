package unnamed;

/** First half of a SessionPair. */
public interface SessionSource {
}
