package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The map a trie node splits in: its entry set and the width of its nodes' buckets. */
public final class TernaryTree {
    /**
     * A HashSet, so nodes are unordered and never duplicated.
     */
    public final Set<TernaryTreeNode> _entrySet = new HashSet<>();
    public final int _width;

    public TernaryTree(int width) {
        _width = width;
    }
}
