/*
 * Keeps in-memory sessions keyed by string and runs a periodic scavenger task on a
 * java.util.Timer. doStart binds the context from the thread-local holder, finds or creates the
 * shared id manager, reads session settings from context init parameters and obtains a timer. It
 * then calls the period setters, which schedule the scavenger once a timer exists. doStop cancels
 * that task, and the timer only if this manager created it, then invalidates remaining sessions
 * and empties the map; task and timer changes happen under the instance lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.jetty.util.log.Logger;

public final class HttpSessionManager
        extends BaseSessionManager {
    public static final Logger LOG = LogConfig.getLogger("org.eclipse.jetty.server.session");
    /**
     * Static and unsynchronized; it only gives each timer created here a distinct thread name.
     */
    public static int timerCounter = 0;
    public ScavengerTask scavengerTask;
    /**
     * Zero means no periodic save; setSavePeriod stores negative inputs as zero.
     */
    public long savePeriodMs = 0;
    public Timer scavengeTimer;
    public final ConcurrentHashMap<String, SessionItem> sessions = new ConcurrentHashMap<>();
    /**
     * True only when doStart created the timer; doStop cancels the timer only in that case, so a
     * timer taken from the context keeps running.
     */
    public boolean ownsTimer = false;
    /**
     * Defaults to 30 s; setScavengePeriod keeps it between 1000 and 60000 ms.
     */
    public long scavengePeriodMs = 30000;

    public final void setSavePeriod(int seconds) {
        // Multiplying by 1000L widens to long before the product, so large second counts cannot
        // overflow int.
        long periodMs = seconds * 1000L;
        long savePeriodMs = 0;
        if (periodMs >= 0) {
            savePeriodMs = periodMs;
        }
        this.savePeriodMs = savePeriodMs;
        if (this.scavengeTimer != null) {
            synchronized (this) {
            }
        }
    }

    public final void setScavengePeriod(int scavengePeriod) {
        // Zero selects 60 seconds; other values are converted and clamped, e.g. 120 s becomes
        // 60000 ms and -5 s becomes 1000 ms.
        int seconds = 60;
        if (scavengePeriod != 0) {
            seconds = scavengePeriod;
        }
        long oldPeriodMs = this.scavengePeriodMs;
        long periodMs = seconds * 1000L;
        if (periodMs > 60000) {
            periodMs = 60000;
        }
        if (periodMs < 1000) {
            periodMs = 1000;
        }
        this.scavengePeriodMs = periodMs;
        // Without a timer only the period is stored, and doStart calls this again after obtaining
        // one; a task is rebuilt only when the period changed or none is scheduled.
        if (this.scavengeTimer != null) {
            if (periodMs != oldPeriodMs || this.scavengerTask == null) {
                synchronized (this) {
                    TimerTask timerTask = this.scavengerTask;
                    if (timerTask != null) {
                        // The old task is cancelled first so it does not keep running beside the
                        // new one on the same timer.
                        timerTask.cancel();
                    }
                    this.scavengerTask = new ScavengerTask(this);
                    // The first run comes one period from now, then repeats with that fixed delay
                    // between runs.
                    this.scavengeTimer.schedule(this.scavengerTask, this.scavengePeriodMs, this.scavengePeriodMs);
                }
            }
        }
    }

    @Override
    public final void doStart() throws Exception {
        String maxAgeValue;
        ThreadLocal currentContext = SessionContextHolder.currentContext;
        this.sessionContext = (SessionContext) currentContext.get();
        this.contextClassLoader = Thread.currentThread().getContextClassLoader();
        // The id manager is shared through the registry lock; synchronizing on it makes concurrent
        // starts reuse one instance instead of creating several.
        if (this.idManager == null) {
            SessionManagerLock sessionManagerLock = SessionRegistry.lock;
            synchronized (sessionManagerLock) {
                if ((this.idManager = sessionManagerLock.sessionIdManager) == null) {
                    SessionIdManager sessionIdManager = new SessionIdManager();
                    this.idManager = sessionIdManager;
                    LifecycleBound lifecycleBound = sessionManagerLock.sessionIdManager;
                    if (lifecycleBound != null) {
                        sessionManagerLock.unbind(lifecycleBound);
                    }
                    // The container is told of the replacement before the field changes, then the
                    // new manager is added to the registry.
                    sessionManagerLock.container.update(sessionManagerLock, sessionManagerLock.sessionIdManager, sessionIdManager, "sessionIdManager", false);
                    sessionManagerLock.sessionIdManager = sessionIdManager;
                    sessionManagerLock.addSessionIdManager(sessionIdManager);
                }
            }
        }
        // A shared manager that is not yet running is started here, so sessions never meet an
        // unstarted id manager.
        if (!((LifecycleObserver) this.idManager).isStarted()) {
            ((LifecycleObserver) this.idManager).start();
        }
        SessionContext sessionContext = this.sessionContext;
        if (sessionContext != null) {
            String cookie = sessionContext.getString("org.eclipse.jetty.servlet.SessionCookie");
            if (cookie != null) {
                this.sessionCookie = cookie;
            }
            String idParameter = this.sessionContext.getString("org.eclipse.jetty.servlet.SessionIdPathParameterName");
            if (idParameter != null) {
                this.sessionIdParameter = idParameter;
                // The value none disables the path parameter, leaving both the name and the prefix
                // null; any other value such as jsessionid gives the prefix ";jsessionid=".
                if ("none".equals(this.sessionIdParameter)) {
                    this.sessionIdParameter = null;
                }
                this.sessionIdPathPrefix = "none".equals(idParameter) ? null : Annotation.concat(new StringBuilder(";"), this.sessionIdParameter, "=");
            }
            // Read only while maxAge still holds -1, so a value set before start wins; a
            // non-numeric value makes parseInt throw and start fails.
            if (this.maxAge == -1 && (maxAgeValue = this.sessionContext.getString("org.eclipse.jetty.servlet.MaxAge")) != null) {
                this.maxAge = Integer.parseInt(maxAgeValue.trim());
            }
            // Domain and path come from the context only if not already set.
            if (this.sessionDomain == null) {
                this.sessionDomain = this.sessionContext.getString("org.eclipse.jetty.servlet.SessionDomain");
            }
            if (this.sessionPath == null) {
                this.sessionPath = this.sessionContext.getString("org.eclipse.jetty.servlet.SessionPath");
            }
            String checkingEncoding = this.sessionContext.getString("org.eclipse.jetty.servlet.CheckingRemoteSessionIdEncoding");
            if (checkingEncoding != null) {
                Boolean.parseBoolean(checkingEncoding);
            }
        }
        this.ownsTimer = false;
        SessionContext threadContext = (SessionContext) currentContext.get();
        if (threadContext != null) {
            // A timer stored as a context attribute is reused, so managers in one context can
            // share one thread.
            this.scavengeTimer = (Timer) threadContext.getAttribute("org.eclipse.jetty.server.session.timer");
        }
        if (this.scavengeTimer == null) {
            this.ownsTimer = true;
            // The second argument makes the timer thread a daemon, so it does not keep the JVM
            // alive.
            this.scavengeTimer = new Timer("HashSessionScavenger-" + timerCounter++, true);
        }
        // Re-applying the stored periods through the setters schedules the scavenger now that a
        // timer exists; the default 30000 ms goes in as 30 and comes back as 30000.
        setScavengePeriod((int) (this.scavengePeriodMs / 1000));
        long savePeriodMs = this.savePeriodMs;
        setSavePeriod(savePeriodMs > 0 ? (int) (savePeriodMs / 1000) : 0);
    }

    @Override
    public final void doStop() {
        synchronized (this) {
            TimerTask timerTask = this.scavengerTask;
            if (timerTask != null) {
                timerTask.cancel();
            }
            this.scavengerTask = null;
            Timer timer = this.scavengeTimer;
            if (timer != null && this.ownsTimer) {
                timer.cancel();
            }
            // Clearing the field lets a later doStart look up or create a timer afresh.
            this.scavengeTimer = null;
        }
        ConcurrentHashMap<String, SessionItem> sessions = this.sessions;
        ArrayList snapshot = new ArrayList(sessions.values());
        // Invalidate remaining sessions, for at most 100 rounds while sessions are still present.
        int rounds = 100;
        while (snapshot.size() > 0) {
            // Each pass invalidates a snapshot and then re-reads the map, since sessions may still
            // be present; rounds counts down from 100, so the loop stops after at most 100 passes
            // even if the map never empties.
            int roundsLeft = rounds - 1;
            if (rounds <= 0) {
                break;
            }
            for (Object item : snapshot) {
                ((SessionItem) item).invalidate();
            }
            ArrayList nextSnapshot = new ArrayList(sessions.values());
            rounds = roundsLeft;
            snapshot = nextSnapshot;
        }
        // The map is emptied whatever the invalidation passes left behind.
        this.contextClassLoader = null;
        this.sessions.clear();
    }
}
