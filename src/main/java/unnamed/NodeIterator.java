package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Iterator of a generated sequence (ControllerHub kind 5): the first value comes from the initial
 * supplier, each next one from the previous value, until one is null.
 */
public final class NodeIterator implements Iterator {
    private final ControllerHub sequence;
    private Object nextItem;
    // -2 first value not computed, -1 next not computed, 0 done, 1 nextItem is ready
    private int nextState = -2;

    public NodeIterator(ControllerHub sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        // The initial supplier runs only for the first value; later values come from the previous
        // one.
        nextItem = nextState == -2 ? ((Function0) sequence.primary).invoke() : ((Function1) sequence.secondary).invoke(nextItem);
        // A null value ends the sequence and is never returned.
        nextState = nextItem == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (nextState < 0) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public Object next() {
        if (nextState < 0) {
            calcNext();
        }
        if (nextState == 0) {
            throw new NoSuchElementException();
        }
        // Marks the next value as not computed, so the function runs only at the next hasNext or
        // next.
        nextState = -1;
        return nextItem;
    }
}
