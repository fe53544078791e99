package unnamed;

import java.util.Map;

/**
 * Trie node holding a key/value entry; children sit in buckets indexed by
 * their first char modulo the tree width.
 */
public final class TernaryTreeNode implements Map.Entry {
    public Object value;
    public String key;
    public TernaryTreeNode[] buckets;
    /**
     * Following node in the chain; appendTo prints it after this node.
     */
    public TernaryTreeNode next;
    public char[] prefix;
    public char[] suffix;

    public TernaryTreeNode() {
        super();
    }

    /**
     * Returns the node's key.
     * @return A String, the node's key.
     */
    @Override
    public final Object getKey() {
        return key;
    }

    /**
     * Returns the TernaryTreeNode value.
     * @return The node's associated value.
     */
    @Override
    public final Object getValue() {
        return value;
    }

    /**
     * Sets a new value for the node.
     * @param object The value to set.
     * @return The node's previous value.
     */
    @Override
    public final Object setValue(final Object object) {
        // Returns the previous value, which may be null.
        final Object result = value;
        value = object;
        return result;
    }

    /**
     * Returns a String representation of the TernaryTreeNode, its children and the nodes after it.
     * A node is represented as "{[prefix character(s):key=value]|children}"
     * @return the string representation of the node.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        appendTo(sb);
        return sb.toString();
    }

    /**
     * Appends a String representation of the TernaryTreeNode and its children.
     * @param sb the StringBuilder to append to
     * @see TernaryTreeNode#toString
     */
    public final void appendTo(final StringBuilder sb) {
        sb.append("{[");
        if (prefix != null) {
            for (int i = 0; i < prefix.length; i++) {
                sb.append(prefix[i]);
            }
        } else {
            // '-' marks a node with no prefix.
            sb.append('-');
        }
        sb.append(':')
                .append(key)
                .append('=')
                .append(value)
                .append(']');
        if (buckets != null) {
            for (int i = 0; i < buckets.length; i++) {
                sb.append('|');
                if (buckets[i] != null) {
                    buckets[i].appendTo(sb);
                } else {
                    // "-" marks an empty bucket.
                    sb.append("-");
                }
            }
        }
        sb.append('}');
        // Each chained node adds one recursion level, so very long chains deepen the stack.
        if (next != null) {
            sb.append(",\n");
            next.appendTo(sb);
        }
    }

    /**
     * Splits this node at index: the chars from index on, with the key, value and
     * children, move to a new child node.
     */
    public final void split(final TernaryTree tree, final int index) {
        // index must be below prefix.length, or prefix[0] of the new node throws; e.g. "abcd" at 2
        // keeps "ab" here and moves "cd" into bucket 'c' % width.
        final TernaryTreeNode child = new TernaryTreeNode();
        final int postSplitLength = prefix.length - index;
        final char[] oldPrefix = prefix;
        prefix = new char[index];
        child.prefix = new char[postSplitLength];
        System.arraycopy(oldPrefix, 0, prefix, 0, index);
        System.arraycopy(oldPrefix, index, child.prefix, 0, postSplitLength);
        // Split at the same index, so suffix must be at least as long as prefix.
        if (suffix != null) {
            final char[] oldSuffix = suffix;
            suffix = new char[index];
            child.suffix = new char[postSplitLength];
            System.arraycopy(oldSuffix, 0, suffix, 0, index);
            System.arraycopy(oldSuffix, index, child.suffix, 0, postSplitLength);
        }
        child.key = key;
        child.value = value;
        key = null;
        value = null;
        // This node loses its key, so the new node replaces it in the entry set, but only if this
        // node was there.
        if (tree._entrySet.remove(this)) {
            tree._entrySet.add(child);
        }
        // Old children move under the new node; this node gets fresh empty buckets holding only
        // it.
        child.buckets = buckets;
        // Width must be nonzero, or the modulo throws ArithmeticException.
        final int width = tree._width;
        buckets = new TernaryTreeNode[width];
        buckets[child.prefix[0] % width] = child;
        // The suffix's first char may give a second bucket; both slots then point to the same
        // child.
        if (child.suffix != null) {
            final int suffixBucket = child.suffix[0] % width;
            if (buckets[suffixBucket] != child) {
                buckets[suffixBucket] = child;
            }
        }
    }
}
