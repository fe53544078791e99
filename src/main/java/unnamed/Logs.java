package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging of the local HTTP server, and closing of its streams without throwing.
 */
public final class Logs {
    public static final Logger logger = Logger.getLogger(Logs.class.getName());

    /** Closes the stream when there is one; a failure is logged. */
    public static void closeQuietly(Closeable closeable) {
        // Null is accepted so callers can pass streams that were never opened.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Logged and never rethrown, so cleanup code can go on.
            logger.log(Level.SEVERE, "Could not close", e);
        }
    }
}
