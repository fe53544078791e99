package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ListFilter extends FilterBase {
    public Object items;
    public final int mode;

    /**
     * Restores the state.
     * @param state  the state to restore
     */
    @Override
    public final void restore(final HashMap state) {
        // Mode 0 keeps a Boolean in items, while other modes keep a list of Integer keys.
        switch (mode) {
            case 0:
                // Mode 0 casts the HashMap state to Boolean, which throws ClassCastException for
                // any non-null map.
                items = (Boolean) (Object) state;
                break;
            case 1: {
                final List<Integer> list = (List) state;
                final List<Integer> items = (ArrayList<Integer>) this.items;
                // Duplicate markers are dropped and first-seen order is kept; a null state leaves
                // the list empty.
                items.clear();
                if (list != null) {
                    for (final Integer marker : list) {
                        if (items.contains(marker) == false) {
                            items.add(marker);
                        }
                    }
                }
            }
            break;
            default: {
                final List<Integer> list = (List) state;
                final List<Integer> items = (List<Integer>) this.items;
                items.clear();
                if (list != null) {
                    for (final Integer idx : list) {
                        if (items.contains(idx) == false) {
                            items.add(idx);
                        }
                    }
                }
            }
            break;
        }
    }

    public ListFilter() {
        mode = 2;
        items = Collections.synchronizedList(new ArrayList<Integer>());
    }

    /**
     * Only the no-argument constructor creates items, so a filter built here starts with null
     * items until it is assigned.
     */
    public ListFilter(final int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean matches(final Attributes term, final int index, final DeltaTracker delta, final boolean syncing, final Scope scope) {
        Boolean result = false;

        // Mode 1 matches terms whose key is absent and sets flag 8; the default mode matches keys
        // that are present and sets flag 1.
        switch (mode) {
            // Mode 0 always returns false, whatever the Boolean holds.
            case 0:
                ((Boolean) items).booleanValue();
                break;
            case 1:
                result = !((ArrayList<String>) items).contains(term.key);
                if (result) {
                    term.flags |= 8;
                }
                break;
            default: {
                final Integer termKey = term.toKey();
                result = ((List<Integer>) items).contains(termKey);
                if (result) {
                    term.flags |= 1;
                }
            }
            break;
        }

        return result;
    }
}
