package unnamed;

/** Supertype of AbstractRequest. */
public abstract class TaskBase {
}
