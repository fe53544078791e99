/*
 * Iterator over the single value field: hasNext is true until next has returned the value once,
 * after which next throws NoSuchElementException; a null value is still returned.
 */
package unnamed;

import java.util.NoSuchElementException;

import com.google.common.collect.UnmodifiableIterator;

/** Iterator that yields its one value once. */
public final class SingletonIterator extends UnmodifiableIterator {
    public Object value;
    public boolean done;

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return value;
    }
}
