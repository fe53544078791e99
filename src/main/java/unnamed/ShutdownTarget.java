package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A running local service (such as the local HTTP server's socket) that is stopped when the
 * app ends.
 */
public class ShutdownTarget {
    /**
     * Volatile so another thread sees finish's false at once.
     */
    public volatile boolean active;
    public final Closeable resource;

    public ShutdownTarget(Closeable resource) {
        this.resource = resource;
        this.active = true;
    }

    public void finish() {
        // Cleared before closing, so a loop that hits the close error can tell it was asked to
        // stop.
        active = false;
        try {
            resource.close();
        } catch (IOException ignored) {
            // Already closed.
        }
    }
}
