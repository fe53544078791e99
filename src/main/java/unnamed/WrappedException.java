package unnamed;

/**
 * Unchecked wrapper of a serialization failure (jsoup's SerializationException); the no-arg form
 * wraps none.
 */
public final class WrappedException extends RuntimeException {

    public WrappedException(Throwable ex) {
        super(ex);
    }

    public WrappedException() {
    }

}
