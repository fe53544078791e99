package unnamed;

import org.eclipse.jetty.util.component.Container;

/** The server a session manager shares its session id manager through; managers lock it to make one. */
public final class SessionManagerLock extends LifecycleDispatcher {
    public final Container container = new Container();
    /**
     * Stays null until a session manager makes one while holding this object's lock.
     */
    public LifecycleBound sessionIdManager;

    /** Drops a bean from the server's beans. */
    public void unbind(LifecycleBound bean) {
        removeEntry(bean);
    }

    /** Adds the id manager as a bean, managed unless already started. */
    public void addSessionIdManager(SessionIdManager manager) {
        addTarget(manager);
    }
}
