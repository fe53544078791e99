package unnamed;

/**
 * Reads through delegate when one is set, otherwise through the wrapper around the DataSpec.
 */
public final class CompositeSource implements DataSource {
    public DataSource delegate;
    public final BufferWrapper wrapper;
    public final BaseSource base;
    public boolean enabled;
    public DataSink sink;
    public boolean useBase;

    public CompositeSource(final BaseSource base, final DataSpec dataSpec) {
        this.base = base;
        this.wrapper = new BufferWrapper(dataSpec);
        this.useBase = true;
    }

    @Override
    public final void onUpdate(final DataBuffer buffer) {
        if (delegate != null) {
            delegate.onUpdate(buffer);
            // The wrapper gets the delegate's buffer after the delegate has updated.
            wrapper.onUpdate(delegate.getBuffer());
        } else {
            wrapper.onUpdate(buffer);
        }
    }

    @Override
    public final long getLength() {
        // useBase starts true; once it is cleared, delegate must be non-null here and in
        // isBuffered.
        if (useBase) {
            return wrapper.getLength();
        } else {
            return delegate.getLength();
        }
    }

    @Override
    public final DataBuffer getBuffer() {
        return (delegate != null) ? delegate.getBuffer() : wrapper.buffer;
    }

    @Override
    public final boolean isBuffered() {
        if (useBase) {
            return false;
        } else {
            return delegate.isBuffered();
        }
    }
}
