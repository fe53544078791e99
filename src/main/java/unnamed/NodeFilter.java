package unnamed;

/**
 * Filter called while walking a node tree; its result says whether the walk goes on.
 */
public interface NodeFilter {
    VisitResult next();

    /**
     * The returned VisitResult decides whether the walk continues.
     */
    VisitResult visit(VisitNode node);
}
