package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/** The text helpers of jsoup's Element.text() that jsoup keeps package-private. */
public final class NodeText {
    // True when node or one of its five nearest ancestors is a tag that keeps whitespace, like pre.
    public static boolean preserveWhitespace(Node node) {
        if (node instanceof Element) {
            Element element = (Element) node;
            // Six levels are checked: the node and its five nearest ancestors.
            for (int i = 0; i < 6 && element != null; i++) {
                if (element.tag().preserveWhitespace()) {
                    return true;
                }
                element = element.parent();
            }
        }
        return false;
    }

    public static boolean lastCharIsWhitespace(StringBuilder builder) {
        // Only a plain space counts, not tabs or newlines; an empty builder gives false.
        return builder.length() != 0 && builder.charAt(builder.length() - 1) == ' ';
    }
}
