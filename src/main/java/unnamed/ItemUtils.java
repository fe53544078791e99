package unnamed;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Danmaku helpers.
 */
public final class ItemUtils {

    private ItemUtils() {
    }

    /** Two danmaku are equivalent (duplicates) when they show the same text. */
    public static boolean isEquivalent(BaseDanmaku a, BaseDanmaku b) {
        // A null danmaku or null text is never equivalent to anything, not even to another null.
        return a != null && b != null && a.text != null && a.text.equals(b.text);
    }
}
