/*
 * Filter whose state depends on mode: mode 0 holds a Boolean, and the other modes hold a list of
 * keys. restore replaces the list contents with the given list, dropping duplicates and keeping
 * first occurrences in order. In modes other than 0, matches tests a danmaku against the list and
 * sets a flag bit on the ones it matches. The no-argument constructor picks mode 2 with a
 * synchronized list, so the default branches apply.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public final class ListFilter extends FilterBase {
    public Object items;
    public final int mode;

    /**
     * Restores the state.
     * @param state  the state to restore
     */
    @Override
    public final void restore(final Object state) {
        switch (mode) {
            case 0:
                // In mode 0 the state is stored as is; a non-Boolean state throws
                // ClassCastException.
                items = (Boolean) state;
                break;
            case 1: {
                final List<Integer> list = (List) state;
                final List<Integer> items = (ArrayList<Integer>) this.items;
                // The list is cleared first, so a null state leaves the filter empty rather than
                // keeping the old keys.
                items.clear();
                if (list != null) {
                    for (final Integer marker : list) {
                        // The contains check drops repeats, so [3, 1, 3] restores as [3, 1]; each
                        // check is a linear scan of the list.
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
        // The synchronized wrapper makes each contains, add and clear call on the list lock it.
        items = Collections.synchronizedList(new ArrayList<Integer>());
    }

    public ListFilter(final int mode) {
        this.mode = mode;
        // Mode 0 starts unset (false); the others start with an empty list.
        items = mode == 0 ? (Object) Boolean.FALSE : new ArrayList<Integer>();
    }

    @Override
    public final boolean matches(final BaseDanmaku danmaku, final int index, final DeltaTracker tracker, final boolean syncing, final DanmakuContext context) {
        Boolean result = false;

        // Mode 1 matches danmaku whose key is absent and sets flag 8; the default mode matches keys
        // that are present and sets flag 1.
        switch (mode) {
            case 0:
                ((Boolean) items).booleanValue();
                break;
            case 1:
                result = !((ArrayList<String>) items).contains(danmaku.key);
                if (result) {
                    danmaku.flags |= 8;
                }
                break;
            default: {
                // For example, with the list [5], a danmaku whose toKey is 5 matches and gets bit
                // 1 set.
                final Integer key = danmaku.toKey();
                result = ((List<Integer>) items).contains(key);
                if (result) {
                    danmaku.flags |= 1;
                }
            }
            break;
        }

        return result;
    }
}
