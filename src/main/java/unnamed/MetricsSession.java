/*
 * Pairs a tag with an optional SessionHandle and a private lock object. Below SDK 31 the tag-only
 * constructor is used and the handle stays null. On newer releases a LogSessionId, or a ready
 * SessionHandle, must be supplied instead.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import androidx.media3.common.util.Util;

import java.util.Objects;

public final class MetricsSession {

    static {
        if (Util.SDK_INT < 31) {
            new MetricsSession("");
        } else {
            new MetricsSession(SessionHandle.NONE, "");
        }

    }

    public final String tag;
    public final SessionHandle handle;
    public final Object lock;

    public MetricsSession(LogSessionId logSessionId, String tag) {
        // Wraps the platform LogSessionId in a new SessionHandle.
        this(new SessionHandle(logSessionId), tag);
    }

    public MetricsSession(SessionHandle handle, String tag) {
        this.handle = handle;
        this.tag = tag;
        this.lock = new Object();
    }

    public MetricsSession(String tag) {
        // The check fails on SDK 31 and above, so newer releases must go through a handle-taking
        // constructor.
        Checks2.checkArgument(Util.SDK_INT < 31);
        this.tag = tag;
        this.handle = null;
        this.lock = new Object();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MetricsSession)) {
            return false;
        } else {
            MetricsSession metricsSession = (MetricsSession) obj;
            // Each instance creates its own lock, and Object compares by identity, so two
            // separately built instances never compare equal even when tag and handle match.
            return Objects.equals(this.tag, metricsSession.tag) && Objects.equals(this.handle, metricsSession.handle) && Objects.equals(this.lock, metricsSession.lock);
        }
    }

    @Override
    public final int hashCode() {
        // The hash uses the same three fields as equals, which keeps the two consistent.
        return Objects.hash(this.tag, this.handle, this.lock);
    }
}
