package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;

import com.google.common.collect.ImmutableList;

/** Read-only collection base of the Guava collection copies (Guava's ImmutableCollection). */
public abstract class BaseImmutableCollection extends AbstractCollection implements Serializable {
    /** True when the collection is a view over storage that it does not own. */
    public abstract boolean isPartialView();

    /** The elements as a list. */
    public abstract BaseImmutableList asList();

    /** Copies the elements into dst from offset and returns the next free offset. */
    public int copyIntoArray(Object[] dst, int offset) {
        for (Object element : this) {
            // dst needs room for size() elements from offset, else ArrayIndexOutOfBoundsException.
            dst[offset++] = element;
        }
        return offset;
    }

    /** Serialized as an immutable list of the elements. */
    public Object writeReplace() {
        // ImmutableList.copyOf throws a NullPointerException when any element is null.
        return ImmutableList.copyOf(this);
    }
}
