package unnamed;

/** A buffer whose bytes left lie between start and end. */
public abstract class BufferRange implements BufferProvider {
    public int start;
    public int end;

    @Override
    public int remaining() {
        return end - start;
    }

    @Override
    public void clear() {
        start = 0;
        end = 0;
    }

    @Override
    public void advance(int n) {
        // A skip past end stops at end: start 8, end 10, advance 5 gives 10.
        start = Math.min(end, start + n);
    }
}
