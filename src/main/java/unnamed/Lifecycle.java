package unnamed;

import org.eclipse.jetty.util.component.LifeCycle;

/** A component whose start and stop a lifecycle dispatcher manages. */
public interface Lifecycle extends LifeCycle {
}
