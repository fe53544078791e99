package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

import com.google.common.collect.ImmutableList;

/** Read-only random-access list base of the Guava list copies (Guava's ImmutableList). */
public abstract class BaseImmutableList extends AbstractList implements RandomAccess, Serializable {
    /** True when the list is a view over storage that it does not own. */
    public abstract boolean isPartialView();

    /** Serialized as an immutable list of the elements. */
    public Object writeReplace() {
        // ImmutableList.copyOf throws a NullPointerException when any element is null.
        return ImmutableList.copyOf(this);
    }

    /** A list of the one element. */
    public static BaseImmutableList of(final Object element) {
        return new BaseImmutableList() {
            @Override
            public Object get(int index) {
                // Any index but 0, negatives included, is out of range for this one-element list.
                if (index != 0) {
                    throw new IndexOutOfBoundsException("index: " + index);
                }
                return element;
            }

            @Override
            public int size() {
                return 1;
            }

            @Override
            public boolean isPartialView() {
                // The element is held directly, not as a slice of other storage.
                return false;
            }
        };
    }
}
