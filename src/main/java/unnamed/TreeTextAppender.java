package unnamed;

/**
 * Appends the text of visited nodes to the shared builder; nothing is emitted when a node's end is
 * visited.
 */
public final class TreeTextAppender implements NodeVisitor {

    public final int mode;
    public final StringBuilder builder;

    public TreeTextAppender(StringBuilder builder, int flags) {
        this.mode = flags;
        this.builder = builder;
    }

    private final void skipNode(Node node, int n) {}

    @Override
    public final void visit(Node node, int count) {
        // Mode 0 collects only text, CDATA and comment content; any other mode appends all leaf
        // text and turns each "br" element into a newline.
        switch (mode) {
            case 0: {
                if (node instanceof TextNode) {
                    this.builder.append(((TextNode) node).getText());
                } else if (node instanceof CDataNode) {
                    this.builder.append(((CDataNode) node).getText());
                } else if (node instanceof CommentNode) {
                    this.builder.append(((CommentNode) node).getText());
                }
                break;
            }
            default: {
                if (node instanceof LeafNode) {
                    this.builder.append(((LeafNode) node).getText());
                } else {
                    String name = node.getNodeName();
                    // Only the element name "br" is matched, case-sensitively; other elements add
                    // nothing.
                    if (name.equals("br")) {
                        this.builder.append("\n");
                    }
                }
                break;
            }
        }
    }

    private final void skipText(Node node, int n) {}

    @Override
    public final void visitEnd(Node node, int count) {
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
