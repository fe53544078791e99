/*
 * Writes device discovery messages at FINE level to a java.util.logging logger named after this
 * class.
 */
package unnamed;

import java.util.logging.Logger;

/** Log of device discovery. */
public final class DiscoveryLogger {
    public static final Logger logger = Logger.getLogger(DiscoveryLogger.class.getName());

    public static void log(String message) {
        logger.fine(message);
    }
}
