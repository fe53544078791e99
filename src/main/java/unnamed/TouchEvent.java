package unnamed;

/** Told when a node it depends on changes (ConstraintLayout core's Dependency). */
public interface TouchEvent {
    /**
     * node is the dependency that changed.
     */
    void update(TouchEvent node);
}
