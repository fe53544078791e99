/*
 * Timer task that invalidates every session idle past its own positive limit and removes it from
 * the manager's map.
 */
package unnamed;

import java.util.Map;

/** Periodic task of a session manager that invalidates and drops its expired sessions. */
public final class ScavengerTask extends java.util.TimerTask {
    public final HttpSessionManager manager;

    public ScavengerTask(HttpSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, SessionItem> entry : manager.sessions.entrySet()) {
            SessionItem session = entry.getValue();
            // Example: with a 60000 ms limit, a session last accessed 60001 ms ago expires, but
            // one accessed exactly 60000 ms ago does not.
            if (session.maxInactiveMs > 0 && now - session.accessed > session.maxInactiveMs) {
                session.invalidate();
                manager.sessions.remove(entry.getKey(), session);
            }
        }
    }
}
