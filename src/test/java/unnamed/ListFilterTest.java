/*
 * Checks a list filter over danmaku items in two modes. Built with 1, it compares each item's key;
 * built with no argument, it compares the type. restore loads the list, matches reports whether an
 * item is filtered, and the item's flags show the mark it was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import org.junit.Test;

public class ListFilterTest {

    /**
     * Builds an item with only the type and key the filter reads.
     */
    private static BaseDanmaku danmaku(int type, int key) {
        BaseDanmaku d = new BaseDanmaku();
        d.type = type;
        d.key = key;
        return d;
    }

    @Test
    public void keyListPassesListedKeysAndMarksOthers() {
        ListFilter filter = new ListFilter(1);
        // The duplicate key is dropped on restore, as the final assertion on items shows.
        filter.restore(Arrays.asList(0xffffff, 0xff0000, 0xffffff));
        BaseDanmaku listed = danmaku(1, 0xff0000);
        BaseDanmaku other = danmaku(1, 0x00ff00);
        // In key mode a listed key passes (false) and keeps flags at 0, while an unlisted key is
        // filtered and gets flags 8.
        assertFalse(filter.matches(listed, 0, new DeltaTracker(), false, null));
        assertTrue(filter.matches(other, 1, new DeltaTracker(), false, null));
        assertEquals(0, listed.flags);
        assertEquals(8, other.flags);
        assertEquals(Arrays.asList(0xffffff, 0xff0000), filter.items);
    }

    @Test
    public void typeFilterMatchesListedTypes() {
        ListFilter filter = new ListFilter();
        filter.restore(Arrays.asList(4, 5));
        BaseDanmaku top = danmaku(5, 0);
        // In type mode the sense is reversed: a listed type matches and its flags become 1, while
        // an unlisted type passes.
        assertTrue(filter.matches(top, 0, new DeltaTracker(), false, null));
        assertFalse(filter.matches(danmaku(1, 0), 1, new DeltaTracker(), false, null));
        assertEquals(1, top.flags);
    }
}
