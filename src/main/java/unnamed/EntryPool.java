package unnamed;

import java.util.ArrayDeque;

/**
 * Pool of cleared lists ready for reuse.
 */
public final class EntryPool {
    /**
     * Not synchronized, so sharing it needs outside locking; ArrayDeque rejects nulls.
     */
    public final ArrayDeque<BaseEntryList> items = new ArrayDeque<>();
}
