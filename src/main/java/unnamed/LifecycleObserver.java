package unnamed;

import org.eclipse.jetty.util.component.AbstractLifeCycle;

/** Jetty's AbstractLifeCycle, with the isActive and isDeferred checks its subclasses use. */
public abstract class LifecycleObserver extends AbstractLifeCycle implements Lifecycle {
    public boolean isActive() {
        // isRunning is true while starting as well as once started.
        return isRunning();
    }

    /** A component already started is left to whoever started it. */
    public boolean isDeferred() {
        // isStarted is true only once start has finished, not while starting.
        return isStarted();
    }
}
