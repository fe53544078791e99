package unnamed;

/** Supertype of the AbstractRequest shell. */
public abstract class TaskBase {
}
