package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * Matches only when every contained {@link SearchItem} matches.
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
        return Joiner.join(this.matchers, "");
    }

    /**
     *
     * @param treeNode1 {@link DistinctItem}
     * @param treeNode2 {@link DistinctItem}
     * @return true if all items match.
     */
    @Override
    public final boolean matches(final DistinctItem treeNode1, final DistinctItem treeNode2) {
        // Checks run from the last item back to the first. With no items the loop is skipped and
        // the result is true.
        for (int i = this.count - 1; i >= 0; --i) {
            // Fails as soon as one item does not match.
            if (!((SearchItem) this.matchers.get(i)).matches(treeNode1, treeNode2)) {
                return false;
            }
        }
        return true;
    }

    public CompositeMatcher(final SearchItem... ms) {
        this(Arrays.asList(ms));
    }
}
