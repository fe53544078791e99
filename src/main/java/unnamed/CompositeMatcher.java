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


    public CompositeMatcher(final Collection evaluators) {
        this.matchers.addAll(evaluators);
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
     * @param root {@link Element}
     * @param element {@link Element}
     * @return true if all items match.
     */
    @Override
    public final boolean matches(final Element root, final Element element) {
        // Checks run from the last item back to the first. With no items the loop is skipped and
        // the result is true.
        for (int i = this.count - 1; i >= 0; --i) {
            // Fails as soon as one item does not match.
            if (!((Evaluator) this.matchers.get(i)).matches(root, element)) {
                return false;
            }
        }
        return true;
    }

    public CompositeMatcher(final Evaluator... evaluators) {
        this(Arrays.asList(evaluators));
    }
}
