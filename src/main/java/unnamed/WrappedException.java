package unnamed;

/**
 * Hands the wrapped exception to BaseException; the no-arg form passes none.
 */
public final class WrappedException extends BaseException {

    public WrappedException(BaseException ex) {
        super(ex);
    }

    public WrappedException() {
    }

}
