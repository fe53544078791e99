package unnamed;

/** Jetty's session manager base: its context, id manager and the session cookie settings. */
public abstract class BaseSessionManager extends LifecycleObserver {
    public SessionContext sessionContext;
    public ClassLoader contextClassLoader;
    public LifecycleBound idManager;
    /**
     * Cookie name that carries the session id.
     */
    public String sessionCookie = "JSESSIONID";
    public String sessionIdParameter = "jsessionid";
    /**
     * Id written in the path, as in "/a;jsessionid=abc".
     */
    public String sessionIdPathPrefix = ";jsessionid=";
    /** Cookie max age in seconds; -1 until set. */
    public int maxAge = -1;
    public String sessionDomain;
    public String sessionPath;
}
