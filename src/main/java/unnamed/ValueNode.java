package unnamed;

/**
 * A tree node that holds text.
 */
public class ValueNode extends VisitNode {
    /**
     * Fixed at construction, so the node's text never changes.
     */
    private final String value;

    public ValueNode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
