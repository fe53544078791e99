package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Util;

import java.util.Arrays;

public final class Layout {

    static {
        int version = Util.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    public final TrackGroup category;
    public final boolean repeat;
    public final int[] indices;
    public final boolean[] marks;

    public boolean isMarked(final int index) {
        return this.marks[index];
    }

    public int getCategoryId() {
        return this.category.type;
    }

    public boolean hasMarks() {
        for (final boolean mark : marks) {
            if (mark) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean equals(final Object obj) {
        final boolean equal;

        if (this == obj) {
            return true;
        }
        if (obj == null || Layout.class != obj.getClass()) {
            return false;
        }

        final Layout other = (Layout)obj;
        // Fields are compared in the same set that hashCode uses: category, repeat, indices and
        // marks.
        if (repeat != other.repeat) {
            equal = false;
        } else {
            if (!category.equals(other.category)) {
                return false;
            }
            if ((equal = Arrays.equals(indices, other.indices)) == true) {
                return Arrays.equals(marks, other.marks);
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // 31-based combination of category, repeat, indices and marks, in that order.
        return 31 * ((31 * ((31 * category.hashCode()) + (repeat ? 1 : 0))) + Arrays.hashCode(indices))
            + Arrays.hashCode(marks);
    }

    public TrackGroup getCategory() {
        return category;
    }

    public final int count;

    public Layout(final TrackGroup category, final boolean repeat, final int[] indices, final boolean[] marks) {
        this.count = category.length;
        // The lengths of indices and marks must both equal the category size.
        Checks2.checkArgument(count == indices.length && count == marks.length);
        this.category = category;
        // Repeat is only kept when the category has more than one entry.
        this.repeat = repeat && count > 1;
        // Arrays are cloned, so later changes by the caller do not alter equals or hashCode.
        this.indices = indices.clone();
        this.marks = marks.clone();
    }
}
