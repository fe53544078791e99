package unnamed;

import android.media.metrics.LogSessionId;

/**
 * A platform log session id (SDK 31 and above) that a MetricsSession carries.
 */
public final class SessionHandle {
    /**
     * Wraps the platform's LOG_SESSION_ID_NONE, so loading this class needs SDK 31.
     */
    public static final SessionHandle NONE = new SessionHandle(LogSessionId.LOG_SESSION_ID_NONE);

    public final LogSessionId logSessionId;

    public SessionHandle(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
