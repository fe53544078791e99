/*
 * Walks a chain of element iterators as one sequence. current yields elements, top supplies the
 * next iterator once current runs dry, and stack queues further suppliers to try after top. A
 * FlatteningIterator that top yields is spliced in by taking over its current, top and stack.
 * current must be set before the first hasNext or next call.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates over a sequence of iterators, unpacking nested {@code FlatteningIterator}s. */
public final class FlatteningIterator implements Iterator {

    public Iterator current, top, lastReturned;
    public ArrayDeque stack;

    public final boolean hasNext() {
        for (;;) {
            if (!current.hasNext()) {
                Iterator newTop = this.top;
                for ( ; ; ) {
                    if (newTop != null && newTop.hasNext()) break;
                    if (stack == null || stack.isEmpty()) {
                        newTop = null;
                        break;
                    }
                    // Suppliers are taken from the front, so whatever was pushed with addFirst is
                    // tried first.
                    newTop = (Iterator) stack.removeFirst();
                }
                this.top = newTop;
                if (newTop == null) return false;

                newTop = (Iterator) newTop.next();
                if (newTop instanceof FlatteningIterator) {
                    FlatteningIterator flattening = (FlatteningIterator) newTop;
                    newTop = flattening.current;
                    // Add stuff for the rest
                    // - what's left over at the element we just unpacked
                    // - handing over whatever more we need to detour from the top
                    if (stack == null) stack = new ArrayDeque<>();
                    // Our own top waits behind the nested iterator's pending work and resumes once
                    // that work is used up.
                    stack.addFirst(top);
                    if (flattening.stack != null)
                        for ( ;; ) {
                            if (flattening.stack.isEmpty()) break;
                            // Moving items from the back with addFirst keeps the nested stack in
                            // its own order, ahead of our parked top.
                            stack.addFirst(flattening.stack.removeLast());
                        }
                    this.top = flattening.top;
                }
                this.current = newTop;
            } else break;
        }
        return true;
    }

    public final Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        // lastReturned is set only after hasNext may have switched current, so remove reaches the
        // iterator that produced this element.
        return (lastReturned = current).next();
    }

    public final void remove() {
        if (lastReturned == null)
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        lastReturned.remove();
        lastReturned = null;
    }

}
