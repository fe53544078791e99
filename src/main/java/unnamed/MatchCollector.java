/*
 * Works as a jsoup NodeVisitor: for each node the traversal enters, head() adds the node to the
 * given collection when it is an element the evaluator matches.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeVisitor;

import java.util.Collection;

/** Collects the elements under a root that a selector matches, in document order. */
public final class MatchCollector implements NodeVisitor {
    private final Evaluator matcher;
    private final Element root;
    private final Collection found;

    public MatchCollector(Evaluator matcher, Element root, Collection found) {
        this.matcher = matcher;
        this.root = root;
        this.found = found;
    }

    @Override
    public void head(Node node, int depth) {
        // Text and other non-element nodes are skipped, and root is passed so the match is judged
        // relative to it.
        if (node instanceof Element && matcher.matches(root, (Element) node)) {
            found.add(node);
        }
    }
}
