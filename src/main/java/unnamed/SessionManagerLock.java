package unnamed;

import org.eclipse.jetty.util.component.Container;

/** The server a session manager shares its session id manager through; managers lock it to make one. */
public final class SessionManagerLock extends LifecycleDispatcher {
    public final Container fieldSwapper = new Container();
    public LifecycleBound instance;

    /** Drops a bean from the server's beans. */
    public void unbind(LifecycleBound bean) {
        removeEntry(bean);
    }

    /** Adds the id manager as a bean, managed unless already started. */
    public void setInstance(SessionIdManager manager) {
        addTarget(manager);
    }
}
