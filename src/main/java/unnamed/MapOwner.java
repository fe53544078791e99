package unnamed;

import com.google.common.collect.ImmutableSortedMap;

/** The entry set whose sorted map a MapEntryList lists (Guava's ImmutableSortedMap entry set). */
public final class MapOwner {
    /**
     * Entries are listed in this map's sort order.
     */
    public final ImmutableSortedMap map;

    public MapOwner(ImmutableSortedMap map) {
        this.map = map;
    }
}
