package unnamed;

import org.eclipse.jetty.util.component.LifeCycle;

/**
 * Marker type with no members beyond LifeCycle.
 */
public interface LifecycleBound extends LifeCycle {
}
