/*
 * Counts occurrences of elements under one lock. It keeps a count map, a list of all occurrences
 * and a set of distinct elements. Each removal swaps in fresh unmodifiable copies of the list and
 * set, so an iterator already handed out keeps reading its earlier snapshot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ThreadSafeMultiset implements Iterable {
    public final Object lock = new Object();
    public final HashMap counts = new HashMap<>();
    public Set uniqueElements = Collections.emptySet();
    public List elements = Collections.emptyList();

    public final int count(Object element) {
        synchronized (lock)
        {
            return counts.containsKey(element) ? (int) counts.get(element) : 0;
        }
    }

    @Override
    public final Iterator iterator() {
        synchronized (lock) { return elements.iterator(); }
    }

    public final void remove(Object element) {
        synchronized (lock) {
            Integer count = (Integer) counts.get(element);
            // An element with no count leaves the list, set and map untouched.
            if (count == null) return;
            ArrayList modList = new ArrayList<>(this.elements);
            // Only the first matching occurrence is dropped. For example, [a, b, a] becomes [b, a]
            // while the count for a goes from 2 to 1.
            modList.remove(element);
            elements = Collections.unmodifiableList(modList);
            if (count == 1) {
                counts.remove(element);
                Set modSet = new HashSet<>(uniqueElements);
                modSet.remove(element);
                uniqueElements = Collections.unmodifiableSet(modSet);
            } else counts.put(element, count - 1);
        }
    }

}
