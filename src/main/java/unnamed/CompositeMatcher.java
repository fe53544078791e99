package unnamed;

import java.util.Arrays;
import java.util.Collection;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * Matches only when every contained {@link Evaluator} matches.
 */
public final class CompositeMatcher extends AbstractMatcherList {


    public CompositeMatcher(final Collection ms) {
        this.matchers.addAll(ms);
        // This count is cached once here. matches() reads only it, so items added to matchers
        // later are never checked.
        this.count = this.matchers.size();
    }

    @Override
    public final String toString() {
        return StringUtil.join(this.matchers, "");
    }

    /**
     *
     * @param treeNode1 {@link Element}
     * @param treeNode2 {@link Element}
     * @return true if all items match.
     */
    @Override
    public final boolean matches(final Element treeNode1, final Element treeNode2) {
        // Checks run from the last item back to the first. With no items the loop is skipped and
        // the result is true.
        for (int i = this.count - 1; i >= 0; --i) {
            // Fails as soon as one item does not match.
            if (!((Evaluator) this.matchers.get(i)).matches(treeNode1, treeNode2)) {
                return false;
            }
        }
        return true;
    }

    public CompositeMatcher(final Evaluator... ms) {
        this(Arrays.asList(ms));
    }
}
