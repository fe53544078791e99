/*
 * Collects text from a jsoup node tree as a NodeVisitor, appending to a caller-owned StringBuilder
 * as the traversal enters each node. The constructor's mode picks which node kinds contribute, and
 * tail does nothing in any mode, so output order follows the traversal's pre-order.
 */
package unnamed;

import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

/**
 * The same builder can be shared across traversals, and nothing here clears it, so text keeps
 * accumulating.
 */
public final class TreeTextAppender implements NodeVisitor {

    public final int mode;
    public final StringBuilder builder;

    public TreeTextAppender(StringBuilder builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    private final void skipNode(Node node, int n) {}

    @Override
    public final void head(Node node, int depth) {
        // Mode 0 collects only data, comment and CDATA content (an element's data()); any other
        // mode appends all text and turns each "br" element into a newline (its wholeText()).
        switch (mode) {
            // Plain text nodes add nothing in this mode, and elements add nothing themselves
            // because their content arrives through their child nodes.
            case 0: {
                if (node instanceof DataNode) {
                    this.builder.append(((DataNode) node).getWholeData());
                } else if (node instanceof Comment) {
                    this.builder.append(((Comment) node).getData());
                } else if (node instanceof CDataNode) {
                    this.builder.append(((CDataNode) node).getWholeText());
                }
                break;
            }
            default: {
                // CDataNode extends TextNode in jsoup, so CDATA content is also appended in this
                // mode.
                if (node instanceof TextNode) {
                    this.builder.append(((TextNode) node).getWholeText());
                } else {
                    String name = node.nodeName();
                    // The comparison is exact and case-sensitive, and a br element has no text
                    // children, so the newline is its only output.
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
    public final void tail(Node node, int depth) {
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
