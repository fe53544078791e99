package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Document.OutputSettings;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.io.IOException;

/** A jsoup node's own markup (opening part, closing tag) through jsoup's public API, for ControllerHub's outer-HTML visitor. */
final class NodeMarkup {
    private NodeMarkup() {
    }

    /** The node without children, written with the settings (compact: jsoup keeps depth indenting to itself). */
    private static String alone(Node node, OutputSettings settings) {
        Document holder = new Document(node.baseUri());
        // Cloned so the caller's settings keep their pretty-print flag.
        holder.outputSettings(settings.clone().prettyPrint(false));
        // Shallow copy has no children, so the markup is this node's own tags only.
        Node copy = node.shallowClone();
        holder.appendChild(copy);
        return copy.outerHtml();
    }

    private static String endTag(Node node) {
        return node instanceof Element ? "</" + ((Element) node).tagName() + ">" : null;
    }

    /** Writes what comes before the node's children: its start tag, or the whole of a leaf node. */
    static void writeHead(Node node, Appendable out, OutputSettings settings) throws IOException {
        String markup = alone(node, settings);
        String end = endTag(node);
        // Strips the end tag, e.g. "<p class=\"a\"></p>" becomes "<p class=\"a\">"; void tags like
        // br have none to strip.
        out.append(end != null && markup.endsWith(end) ? markup.substring(0, markup.length() - end.length()) : markup);
    }

    /** Writes what comes after the node's children: an element's end tag, if it has one. */
    static void writeTail(Node node, Appendable out, OutputSettings settings) throws IOException {
        String end = endTag(node);
        // Void elements like br print no end tag, so nothing is written after their children.
        if (end != null && alone(node, settings).endsWith(end)) {
            out.append(end);
        }
    }
}
