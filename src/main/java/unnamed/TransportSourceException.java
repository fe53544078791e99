package unnamed;

/** The server does not support RTP over UDP. */
public final class TransportSourceException extends SourceException {
    public TransportSourceException(String message) {
        // The cause is null; only the message describes the failure.
        super(message, null);
    }
}
