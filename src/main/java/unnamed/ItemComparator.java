package unnamed;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import java.util.Comparator;

/**
 * Comparator over danmaku items; mode picks the ordering and reversed makes equivalent items
 * tie.
 */
public final class ItemComparator implements Comparator {
	public boolean reversed;
	public final int mode;

	public ItemComparator(int i) {
		this.mode = i;
		this.reversed = false;
	}

	// mode 0: by sort key, then priority; mode 1: ascending weight; otherwise descending weight
	@Override
	public final int compare(Object a, Object b) {
		BaseDanmaku two = (BaseDanmaku) a, other = (BaseDanmaku) b;
		switch (mode) {
			case 0:
				// With reversed set, items ItemUtils counts as equivalent compare as 0; the same
				// reference always gives 0. Null sorts first.
				if ((!reversed || !ItemUtils.isEquivalent(two, other)) && two != other) {
					if (two == null)
						return -1;
					long sortKey;
					if (other == null || (sortKey = two.sortKey - other.sortKey) > 0)
						return 1;
					if (sortKey < 0)
						return -1;
					int priority;
					// A priority tie falls back to hashCode, so distinct items rarely compare 0.
					return (priority = two.priority - other.priority) == 0 ? two.hashCode() - other.hashCode() :
							priority < 0 ? -1 : 1;
				}
				return 0;
			case 1:
				if (reversed && ItemUtils.isEquivalent(two, other)) {
					return 0;
				}
				return Float.compare(two.getWeight(), other.getWeight());
		}
		if (reversed && ItemUtils.isEquivalent(two, other)) {
			return 0;
		}
		return Float.compare(other.getWeight(), two.getWeight());
	}
}
