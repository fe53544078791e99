package unnamed;

/**
 * A node of a tree walked with a NodeFilter.
 */
public class VisitNode {
}
