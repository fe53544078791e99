/*
 * Immutable set holding exactly one element: size is always 1, and contains, hashCode and toString
 * delegate to that element. Iteration yields the element through a SingletonIterator. The
 * constructor calls getClass on the element, so a null argument throws NullPointerException at
 * once.
 */
package unnamed;

import javax.annotation.CheckForNull;

import com.google.common.collect.UnmodifiableIterator;

public final class SingletonImmutableList extends ImmutableSet {

    final transient Object element;

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(@CheckForNull final Object object) {
        return element.equals(object);
    }

    @Override
    public UnmodifiableIterator iterator() {
        final Object element = this.element;
        final SingletonIterator iterator = new SingletonIterator();
        iterator.value = element;
        return iterator;
    }

    @Override
    public BaseImmutableList asList() {
        return BaseImmutableList.of(element);
    }

    @Override
    public String toString() {
        return "[" + element.toString() + "]";
    }

    @Override
    public final int hashCode() {
        // Under the Set contract a set's hash is the sum of its element hashes, which for one
        // element is that element's hash.
        return element.hashCode();
    }

    @Override
    public int copyIntoArray(final Object[] dst, final int offset) {
        dst[offset] = element;
        // Returns the next free index; offset 4 writes dst[4] and returns 5.
        return offset + 1;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    public SingletonImmutableList(final Object element) {
        element.getClass();
        this.element = element;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
