package unnamed;

/** Supertype of the BaseTaskRunner shell. */
public abstract class ExecutorBase {
}
