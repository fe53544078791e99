package unnamed;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Properties;
import java.util.Random;

import org.eclipse.jetty.util.log.Logger;

public final class SessionIdManager extends LifecycleObserver implements LifecycleBound {

    public static final Logger logger;
    public Random random;
    public final HashMap sessions = new HashMap();

    static {
        Properties properties = LogConfig.properties;
        logger = LogConfig.getLogger(SessionIdManager.class.getName());
    }

    /**
     * Creates the random number generator on first use, re-seeds it afterwards.
     */
    @Override
    public final void doStart() {
        if (random == null) {
            try {
                random = new SecureRandom();
            } catch (Exception e) {
                logger.warn("Could not generate SecureRandom for session-id randomness", e);
                // Falls back to a plain Random so ids can still be made, with weaker randomness.
                random = new Random();
            }
        } else {
            // Mixes the next value, the time, this object's hash and free memory into the new
            // seed.
            random.setSeed(random.nextLong() ^ System.currentTimeMillis() ^ hashCode() ^ Runtime.getRuntime().freeMemory());
        }
    }

    /**
     * Get the session ID without its suffix after the last dot.
     *
     * @param id the id to strip the extension from
     * @return the id without the suffix
     */
    public final String stripExtension(String id) {
        int dot = id.lastIndexOf('.');
        // dot > 0 leaves an id whose only dot is at the start unchanged: ".abc" stays ".abc",
        // while "a.b.c" gives "a.b".
        return dot > 0 ? id.substring(0, dot) : id;
    }

    @Override
    public final void doStop() {
        sessions.clear();
    }
}
