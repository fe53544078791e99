package unnamed;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import java.util.Comparator;

/**
 * Comparator over danmaku items; mode picks the ordering and duplicateMerging makes equivalent items
 * tie.
 */
public final class ItemComparator implements Comparator {
	public boolean duplicateMerging;
	public final int mode;

	public ItemComparator(int mode) {
		this.mode = mode;
		this.duplicateMerging = false;
	}

	// mode 0: by sort key, then priority; mode 1: ascending weight; otherwise descending weight
	@Override
	public final int compare(Object a, Object b) {
		BaseDanmaku left = (BaseDanmaku) a, right = (BaseDanmaku) b;
		switch (mode) {
			case 0:
				// With duplicateMerging set, items ItemUtils counts as equivalent compare as 0; the same
				// reference always gives 0. Null sorts first.
				if ((!duplicateMerging || !ItemUtils.isEquivalent(left, right)) && left != right) {
					if (left == null)
						return -1;
					long sortKey;
					if (right == null || (sortKey = left.sortKey - right.sortKey) > 0)
						return 1;
					if (sortKey < 0)
						return -1;
					int priority;
					// A priority tie falls back to hashCode, so distinct items rarely compare 0.
					return (priority = left.priority - right.priority) == 0 ? left.hashCode() - right.hashCode() :
							priority < 0 ? -1 : 1;
				}
				return 0;
			case 1:
				if (duplicateMerging && ItemUtils.isEquivalent(left, right)) {
					return 0;
				}
				return Float.compare(left.getWeight(), right.getWeight());
		}
		if (duplicateMerging && ItemUtils.isEquivalent(left, right)) {
			return 0;
		}
		return Float.compare(right.getWeight(), left.getWeight());
	}
}
