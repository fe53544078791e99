package unnamed;

/** Which value of a widget a dependency node stands for (DependencyNode.Type). */
public enum ResolveState {
    /**
     * The only value, so every node has this type.
     */
    UNKNOWN
}
