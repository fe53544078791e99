/*
 * Iterates indices from first to last inclusive. current starts one below first, and each next
 * call advances it and reports whether it is still in range. checkInRange throws before the first
 * next call and after the range is exhausted.
 */
package unnamed;

import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;

import java.util.NoSuchElementException;

public abstract class LongRange implements MediaChunkIterator {

    public final long last;
    public final long first;
    public long current;

    @Override
    public final boolean next() {
        return ++current <= last;
    }

    public final void checkInRange() {
        if (current < first || current > last) {
            throw new NoSuchElementException();
        }
    }

    public LongRange(final long first, final long last) {
        this.first = first;
        this.last = last;
        this.current = first - 1;
    }
}
