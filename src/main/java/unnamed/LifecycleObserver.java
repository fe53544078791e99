package unnamed;

import org.eclipse.jetty.util.component.AbstractLifeCycle;

/** Jetty's AbstractLifeCycle as the copies call it. */
public abstract class LifecycleObserver extends AbstractLifeCycle implements Lifecycle {
    public boolean isActive() {
        return isRunning();
    }

    /** A component already started is left to whoever started it. */
    public boolean isDeferred() {
        return isStarted();
    }
}
