package unnamed;

/**
 * Scores a candidate: a higher value is a better match.
 */
public interface ScoreProvider {
    /**
     * Called once per candidate; a larger return ranks the value above lower-scoring ones.
     */
    int matchesSelection(Object value);
}
