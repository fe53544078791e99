package unnamed;

/** Sending a protocol message failed. */
public final class CallException extends Exception {
    public CallException(String message, Throwable cause) {
        // Keeps the underlying failure as the cause for stack traces.
        super(message, cause);
    }
}
