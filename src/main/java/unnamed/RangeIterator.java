/*
 * Steps through an arithmetic progression of ints or chars that stops at end, returning Character
 * or Integer values depending on the constructor used. Each constructor decides up front whether
 * the range is empty for the step's direction; an empty range starts with current at end and
 * hasMore false. next and nextInt return current and add step until the value equals end, which is
 * returned once before hasMore turns false. remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class RangeIterator implements Iterator, KMappedMarker {

    /**
     * 0 for char ranges and 1 for int ranges; it chooses the branch taken in next.
     */
    public final int kind;
    public final int step;
    public final int end;
    public boolean hasMore;
    public int current;

    public RangeIterator(final char from, final char to, final int step) {
        this.kind = 0;
        this.step = step;
        this.end = to;

        // With a positive step, from must not exceed to; otherwise from must be at least to. For
        // example, 'a' to 'c' with step 1 starts at 'a', while 'c' to 'a' with step 1 is empty.
        if (step > 0 ? Checks2.compareInts(from, to) <= 0 : Checks2.compareInts(from, to) >= 0) {
            this.current = from;
            this.hasMore = true;
        } else {
            this.current = to;
            this.hasMore = false;
        }
    }

    @Override
    public boolean hasNext() {
        switch (kind) {
            case 0: {
                return this.hasMore;
            }
            default: {
                return this.hasMore;
            }
        }
    }

    @Override
    public Object next() {
        final int value;

        switch (kind) {
            case 0: {
                value = this.current;
                // When end is reached it is returned once and hasMore is cleared, so the next call
                // throws; 1 to 5 with step 2 yields 1, 3 and 5, then throws.
                if (value == end) {
                    if (!this.hasMore) {
                        throw new NoSuchElementException();
                    }

                    this.hasMore = false;
                } else {
                    this.current = value + step;
                }

                // The value is narrowed back to char so a char range yields Character objects.
                final char copy = (char)value;
                return copy;
            }
            default: {
                // Int ranges box the result of nextInt.
                return this.nextInt();
            }
        }
    }

    @Override
    public void remove() {
        switch (kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    public int nextInt() {
        final int value;

        value = this.current;
        if (value == end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.current = value + step;
        }

        return value;
    }

    public RangeIterator(final int from, final int to, final int step) {
        final boolean more;

        this.kind = 1;
        this.step = step;
        this.end = to;

        // Same emptiness rule as the char constructor, compared directly on the ints.
        if (step > 0 ? from <= to : from >= to) {
            more = true;
        } else {
            more = false;
        }

        this.hasMore = more;
        this.current = more ? from : to;
    }
}
