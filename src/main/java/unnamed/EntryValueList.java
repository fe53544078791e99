/*
 * Presents the values of a list of map entries as an immutable list, taking each value from the
 * entry at the same index and its size from the entry list.
 */
package unnamed;

import java.util.Map;

import com.google.common.collect.ImmutableCollection;

public final class EntryValueList extends BaseImmutableList {
    final BaseImmutableList entryList;

    /**
     * The entryMap argument is not stored; only the entry list backs this view.
     */
    public EntryValueList(ImmutableCollection entryMap, BaseImmutableList entryList) {
        this.entryList = entryList;
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public Object get(int index) {
        return ((Map.Entry) this.entryList.get(index)).getValue();
    }

    @Override
    public int size() {
        return this.entryList.size();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
