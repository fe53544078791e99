package unnamed;

import java.util.logging.Logger;

/** Log of remote GENA subscriptions. */
public final class LoggerHolder {
    /**
     * Named after this class, so its level can be set by that name.
     */
    public static final Logger logger = Logger.getLogger(LoggerHolder.class.getName());
}
