package unnamed;

import java.io.IOException;

/** Signals that an unexpected end of a file has been reached. */
public final class EndOfFileException extends IOException {
    /**
     * Explicit version keeps the serialized form of this exception stable.
     */
    private static final long serialVersionUID = 1L;

    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
