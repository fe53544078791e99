package unnamed;

/** Supertype of the AbstractBase shell. */
public abstract class AbstractTaskBase {
}
