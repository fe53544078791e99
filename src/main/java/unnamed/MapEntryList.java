/*
 * Shows owner.map as a read-only list of key/value entries, pairing the i-th key with the i-th
 * value by position.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;

public final class MapEntryList extends BaseImmutableList {
    public MapEntryList(MapOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
    final MapOwner owner;

    @Override
    public int size() {
        // Size follows the owner's map at each call.
        return owner.map.size();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public Map.Entry<Object, Object> get(int i) {
        // Relies on the key and value list views sharing one order; each call builds a new entry.
        return new AbstractMap.SimpleImmutableEntry<>(owner.map.keySet().asList().get(i),
                owner.map.values().asList().get(i));
    }
}
